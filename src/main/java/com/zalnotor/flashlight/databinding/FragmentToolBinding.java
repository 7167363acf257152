/*
 * Inflates the Tools screen's layout, finds each of the six entry rows and the title and subtitle
 * texts, and wraps them in a binding with a nested FragmentTitleBinding for the title. Lookups run
 * in a fixed order, and the first missing view ends inflate with an exception that names it, so a
 * returned binding never holds a null view. The fields are final and set once by the constructor.
 */
package com.zalnotor.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;

/**
 * Holds the views of fragment_tool; inflate throws if any required child is absent.
 */
public final class FragmentToolBinding implements ViewBinding {
    public final LinearLayout layoutCompass;
    public final LinearLayout layoutLevel;
    public final LinearLayout layoutMorse;
    public final LinearLayout layoutPolice;
    public final LinearLayout layoutScreenCheck;
    public final LinearLayout layoutSos;
    public final LinearLayout rootView;
    public final FragmentTitleBinding title;

    public static FragmentToolBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot itself.
        View root = inflater.inflate(R.layout.fragment_tool, (ViewGroup) null, false);
        // id always names the last view looked up, so the exception reports the first missing one.
        int id;
        // Every lookup that finds nothing breaks out of this block to the throw; the block itself
        // ends in a return, so the throw runs only after a break.
        missingId:
        {
            id = R.id.layout_compass;
            LinearLayout layoutCompass = ViewBindings.findChildViewById(root, id);
            if (layoutCompass == null) break missingId;
            id = R.id.layout_level;
            LinearLayout layoutLevel = ViewBindings.findChildViewById(root, id);
            if (layoutLevel == null) break missingId;
            id = R.id.layout_morse;
            LinearLayout layoutMorse = ViewBindings.findChildViewById(root, id);
            if (layoutMorse == null) break missingId;
            id = R.id.layout_police;
            LinearLayout layoutPolice = ViewBindings.findChildViewById(root, id);
            if (layoutPolice == null) break missingId;
            id = R.id.layout_screen_check;
            LinearLayout layoutScreenCheck = ViewBindings.findChildViewById(root, id);
            if (layoutScreenCheck == null) break missingId;
            id = R.id.layout_sos;
            LinearLayout layoutSos = ViewBindings.findChildViewById(root, id);
            if (layoutSos == null) break missingId;
            // The title texts are looked up last, so a layout missing both a row and a title
            // reports the row.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missingId;
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) break missingId;
            // The root is cast to LinearLayout, so the top element of fragment_tool must be one.
            return new FragmentToolBinding((LinearLayout) root, layoutCompass, layoutLevel, layoutMorse,
                    layoutPolice, layoutScreenCheck, layoutSos, new FragmentTitleBinding(titleText, subtitleText));
        }
        // getResourceName turns the integer id into its full resource name for the message; a
        // layout without layout_sos would report that name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The six rows are all LinearLayout, so the compiler cannot catch two of them passed in
     * swapped places; inflate passes them in field order.
     */
    public FragmentToolBinding(LinearLayout rootView, LinearLayout layoutCompass, LinearLayout layoutLevel,
                               LinearLayout layoutMorse, LinearLayout layoutPolice, LinearLayout layoutScreenCheck,
                               LinearLayout layoutSos, FragmentTitleBinding title) {
        this.rootView = rootView;
        this.layoutCompass = layoutCompass;
        this.layoutLevel = layoutLevel;
        this.layoutMorse = layoutMorse;
        this.layoutPolice = layoutPolice;
        this.layoutScreenCheck = layoutScreenCheck;
        this.layoutSos = layoutSos;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
