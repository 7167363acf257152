/*
 * Binds the police light layout: inflate inflates it, looks up four required children in a fixed
 * order and wraps the title child through LayoutTitleBinding.bind. It then stores the views in
 * final fields, with the root returned by getRoot. If any lookup returns null, inflate throws
 * NullPointerException naming the resource of the ID that failed.
 */
package com.zalnotor.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;

public final class ActivityPoliceLightBinding implements ViewBinding {
    public final ImageButton button;
    public final FrameLayout contentFrame;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootView;
    public final LayoutTitleBinding titleBinding;

    public static ActivityPoliceLightBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached, so the caller
        // has to attach it.
        View root = inflater.inflate(R.layout.activity_police_light, (ViewGroup) null, false);
        int id = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frame_layout);
        if (frameLayout != null) {
            id = R.id.image_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.image_button);
            if (imageButton != null) {
                id = R.id.title_layout;
                View titleBinding = ViewBindings.findChildViewById(root, R.id.title_layout);
                if (titleBinding != null) {
                    LayoutTitleBinding bind = LayoutTitleBinding.bind(titleBinding);
                    id = R.id.voluem_layout;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.voluem_layout);
                    if (frameLayout2 != null) {
                        // The voluem_layout view is stored in contentFrame and the image_button
                        // view in button. The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new ActivityPoliceLightBinding((ConstraintLayout) root, frameLayout, imageButton, bind, frameLayout2);
                    }
                }
            }
        }
        // id is updated before each lookup, so it holds the first one that failed; for example, a
        // null image_button leaves id at R.id.image_button.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ActivityPoliceLightBinding(ConstraintLayout rootView, FrameLayout frameLayout, ImageButton button, LayoutTitleBinding titleBinding, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.button = button;
        this.titleBinding = titleBinding;
        this.contentFrame = contentFrame;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
