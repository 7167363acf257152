/*
 * Binds a FlashLightFragment to its light toggle button, flash indicator image and two text views,
 * looking each one up in the fragment's source view by numeric id. Only the toggle gets a click
 * listener, which calls the fragment's no-argument onViewClicked.
 */
package com.zalnotor.flashlight.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashLightFragment_ViewBinding implements Unbinder {
    @UiThread
    public FlashLightFragment_ViewBinding(final FlashLightFragment target, View source) {
        // The same numeric id is used for the lookup and the cast, so an error names the toggle.
        // Binding throws if the id is absent from source.
        View lightToggleView = Utils.findRequiredView(source, 2131231017, "field 'lightToggle' and method 'onViewClicked'");
        target.lightToggle = Utils.castView(lightToggleView, 2131231017, "field 'lightToggle'", ImageButton.class);
        lightToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                // The clicked view is not passed on because onViewClicked takes no arguments, and
                // the toggle is the only view it serves.
                target.onViewClicked();
            }
        });
        // These three views are display-only, so each is looked up and cast in one chained call
        // with no listener.
        target.flashIndicate = Utils.castView(Utils.findRequiredView(source, 2131230958, "field 'flashIndicate'"), 2131230958, "field 'flashIndicate'", ImageView.class);
        target.batteryLevel = Utils.castView(Utils.findRequiredView(source, 2131230826, "field 'batteryLevel'"), 2131230826, "field 'batteryLevel'", TextView.class);
        target.tempLevel = Utils.castView(Utils.findRequiredView(source, 2131231221, "field 'tempLevel'"), 2131231221, "field 'tempLevel'", TextView.class);
    }

    /**
     * Clears nothing, so the fields keep their views after this call.
     */
    public void unbind() {
    }
}
