/*
 * Binds a ToolFragment's six tool tiles to its fields by numeric id. Each tile gets a debouncing
 * listener that hands the clicked tile to the fragment's shared onViewClicked, which tells the
 * tiles apart by view id. The tiles match those of ToolBoxActivity, but there is no back button or
 * title here.
 */
package com.zalnotor.flashlight.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread against the fragment's inflated view. The lookups fail if source does
     * not contain all six tiles.
     */
    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        // These ids are numeric literals rather than R constants, so each must equal the id
        // generated for the layout. The lookup and the cast use the same value so that errors name
        // the right field.
        View screenCheckParentView = Utils.findRequiredView(source, 2131231134, "field 'screenCheckParent' and method 'onViewClicked'");
        target.screenCheckParent = Utils.castView(screenCheckParentView, 2131231134, "field 'screenCheckParent'", FrameLayout.class);
        // The debouncing listener drops a tap that arrives before its posted re-enable has run, so
        // a fast double tap opens one tool screen, not two.
        screenCheckParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                // The clicked view is forwarded because the single handler serves all six tiles
                // and must read the view's id.
                target.onViewClicked(injectVariableName);
            }
        });
        View policeLightParentView = Utils.findRequiredView(source, 2131231104, "field 'policeLightParent' and method 'onViewClicked'");
        target.policeLightParent = Utils.castView(policeLightParentView, 2131231104, "field 'policeLightParent'", FrameLayout.class);
        policeLightParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View mossSecretParentView = Utils.findRequiredView(source, 2131231049, "field 'mossSecretParent' and method 'onViewClicked'");
        target.mossSecretParent = Utils.castView(mossSecretParentView, 2131231049, "field 'mossSecretParent'", FrameLayout.class);
        mossSecretParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View levelParentView = Utils.findRequiredView(source, 2131231015, "field 'levelParent' and method 'onViewClicked'");
        target.levelParent = Utils.castView(levelParentView, 2131231015, "field 'levelParent'", FrameLayout.class);
        levelParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View sosParentView = Utils.findRequiredView(source, 2131231177, "field 'sosParent' and method 'onViewClicked'");
        target.sosParent = Utils.castView(sosParentView, 2131231177, "field 'sosParent'", FrameLayout.class);
        sosParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // This sixth tile is bound last, but the order of binding has no effect on click handling
        // because each listener forwards only its own view.
        View compassParentView = Utils.findRequiredView(source, 2131230877, "field 'compassParent' and method 'onViewClicked'");
        target.compassParent = Utils.castView(compassParentView, 2131230877, "field 'compassParent'", FrameLayout.class);
        compassParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
    }

    /**
     * Releases nothing, so the six tile fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
