package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires ToolBoxActivity's seven views. findRequiredView throws if the id is absent from the
 * layout, and castView throws if the view is not of the given class, so a layout change fails at
 * bind time rather than on first tap.
 */
public class ToolBoxActivity_ViewBinding implements Unbinder {
    @UiThread
    public ToolBoxActivity_ViewBinding(final ToolBoxActivity target, View source) {
        View screenCheckParentView = Utils.findRequiredView(source, 2131231134, "field 'screenCheckParent' and method 'onViewClicked'");
        target.screenCheckParent = Utils.castView(screenCheckParentView, 2131231134, "field 'screenCheckParent'", FrameLayout.class);
        // All six tiles and the back button share one handler that switches on the view id. The id
        // used here must be one that onViewClicked matches, or the tap falls to its default and
        // does nothing.
        screenCheckParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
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
        View sosParentView = Utils.findRequiredView(source, 2131231177, "field 'sosParent' and method 'onViewClicked'");
        target.sosParent = Utils.castView(sosParentView, 2131231177, "field 'sosParent'", FrameLayout.class);
        sosParentView.setOnClickListener(new DebouncingOnClickListener() {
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
        View compassParentView = Utils.findRequiredView(source, 2131230877, "field 'compassParent' and method 'onViewClicked'");
        target.compassParent = Utils.castView(compassParentView, 2131230877, "field 'compassParent'", FrameLayout.class);
        compassParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // This is the same id as the back button in TermsActivity_ViewBinding, so both layouts
        // must define it with an ImageButton.
        View titleBackView = Utils.findRequiredView(source, 2131231244, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(titleBackView, 2131231244, "field 'titleBack'", ImageButton.class);
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // The title is bound without a listener. onCreate sets its text once binding has finished.
        target.titleText = Utils.castView(Utils.findRequiredView(source, 2131231247, "field 'titleText'"), 2131231247, "field 'titleText'", TextView.class);
    }

    public void unbind() {
    }
}
