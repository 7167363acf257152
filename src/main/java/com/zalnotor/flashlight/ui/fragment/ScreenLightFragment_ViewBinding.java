/*
 * Binds a ScreenLightFragment's canvas frame, brightness text and guide image to its fields by
 * numeric id. No click listeners are attached, so any touch handling belongs to the fragment.
 */
package com.zalnotor.flashlight.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScreenLightFragment_ViewBinding implements Unbinder {

    @UiThread
    public ScreenLightFragment_ViewBinding(ScreenLightFragment target, View source) {

        // Binding throws if the id is missing from source or the view is not a FrameLayout.
        target.lightCanvas = Utils.castView(Utils.findRequiredView(source, 2131231016, "field 'lightCanvas'"), 2131231016, "field 'lightCanvas'", FrameLayout.class);
        target.brightnessValue = Utils.castView(Utils.findRequiredView(source, 2131230842, "field 'brightnessValue'"), 2131230842, "field 'brightnessValue'", TextView.class);
        target.guideImage = Utils.castView(Utils.findRequiredView(source, 2131230973, "field 'guideImage'"), 2131230973, "field 'guideImage'", ImageView.class);
    }

    /**
     * Clears nothing, so the three fields keep their views.
     */
    public void unbind() {
    }
}
