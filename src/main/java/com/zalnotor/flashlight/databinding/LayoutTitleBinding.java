/*
 * Wraps an already inflated title view: bind finds back_button and title_text inside it and keeps
 * them together with the view itself. The police light and privacy policy bindings both call bind
 * on their title child, so any change to these IDs affects both screens.
 */
package com.zalnotor.flashlight.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;

public final class LayoutTitleBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public static LayoutTitleBinding bind(View rootView) {
        int id = R.id.back_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (imageButton != null) {
            id = R.id.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (textView != null) {
                // The passed view itself is cast to ConstraintLayout, so bind needs the title
                // layout's own root, not a parent of it.
                return new LayoutTitleBinding((ConstraintLayout) rootView, imageButton, textView);
            }
        }
        // Reached when either lookup returns null; id names back_button or title_text, whichever
        // failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LayoutTitleBinding(ConstraintLayout rootView, ImageButton backButton, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
