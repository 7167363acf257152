/*
 * Inflates the screen light layout without a parent, then looks up its three child views one after
 * another and keeps them with the top FrameLayout in a holder whose fields never change.
 */
package com.zalnotor.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;

/**
 * Holds the views of fragment_screen_light: brightnessText is the brightness label inside
 * brightnessIndicator, hintView the gesture hint; inflate throws if any of them is absent.
 */
public final class FragmentScreenLightBinding implements ViewBinding {
    public final TextView brightnessText;
    public final FrameLayout brightnessIndicator;
    public final ImageView hintView;
    public final FrameLayout rootView;

    public static FragmentScreenLightBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_screen_light, (ViewGroup) null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one; for example, if the value is found but the indicator is not, id stays
        // screen_light_indicator.
        int id = R.id.screen_light_value;
        TextView value = (TextView) ViewBindings.findChildViewById(root, R.id.screen_light_value);
        if (value != null) {
            id = R.id.screen_light_indicator;
            FrameLayout indicator = (FrameLayout) ViewBindings.findChildViewById(root, R.id.screen_light_indicator);
            if (indicator != null) {
                id = R.id.screen_light_hint;
                ImageView hint = (ImageView) ViewBindings.findChildViewById(root, R.id.screen_light_hint);
                if (hint != null) {
                    // The cast requires the layout's root to be a FrameLayout; any other root type
                    // fails here with ClassCastException.
                    return new FragmentScreenLightBinding((FrameLayout) root, value, indicator, hint);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public FragmentScreenLightBinding(FrameLayout rootView, TextView brightnessText, FrameLayout brightnessIndicator, ImageView hintView) {
        this.rootView = rootView;
        this.brightnessText = brightnessText;
        this.brightnessIndicator = brightnessIndicator;
        this.hintView = hintView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
