/*
 * Binds a ToolBoxActivity's six tool tiles, back button and title text to its fields, using the
 * layout's R ids. Each tile and the back button gets a debouncing listener that passes the clicked
 * view to the activity's onViewClicked. The activity then chooses between starting a tool activity
 * and finishing by checking that view's id. The title text only gets a field, with no listener.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.flashlight.R;

public class ToolBoxActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread, after the target's layout has been inflated into source, or the
     * required lookups throw.
     */
    @UiThread
    public ToolBoxActivity_ViewBinding(final ToolBoxActivity target, View source) {
        // The same id is passed to findRequiredView and castView, so an error names the view that
        // is missing or of the wrong type. The description text appears only in that error
        // message.
        View screenCheckParentView = Utils.findRequiredView(source, R.id.screen_check_parent, "field 'screenCheckParent' and method 'onViewClicked'");
        target.screenCheckParent = Utils.castView(screenCheckParentView, R.id.screen_check_parent, "field 'screenCheckParent'", FrameLayout.class);
        // The debouncing listener ignores a click that arrives before the re-enable it posted to
        // the main thread has run. A second fast tap therefore cannot start the same tool twice.
        screenCheckParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                // The clicked view is passed through unchanged because the activity's switch reads
                // its id. Here the id is screen_check_parent, so ScreenCheckActivity is started.
                target.onViewClicked(injectVariableName);
            }
        });
        View policeLightParentView = Utils.findRequiredView(source, R.id.police_light_parent, "field 'policeLightParent' and method 'onViewClicked'");
        target.policeLightParent = Utils.castView(policeLightParentView, R.id.police_light_parent, "field 'policeLightParent'", FrameLayout.class);
        policeLightParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View sosParentView = Utils.findRequiredView(source, R.id.sos_parent, "field 'sosParent' and method 'onViewClicked'");
        target.sosParent = Utils.castView(sosParentView, R.id.sos_parent, "field 'sosParent'", FrameLayout.class);
        sosParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View mossSecretParentView = Utils.findRequiredView(source, R.id.mossSecretParent, "field 'mossSecretParent' and method 'onViewClicked'");
        target.mossSecretParent = Utils.castView(mossSecretParentView, R.id.mossSecretParent, "field 'mossSecretParent'", FrameLayout.class);
        mossSecretParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View levelParentView = Utils.findRequiredView(source, R.id.level_parent, "field 'levelParent' and method 'onViewClicked'");
        target.levelParent = Utils.castView(levelParentView, R.id.level_parent, "field 'levelParent'", FrameLayout.class);
        levelParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View compassParentView = Utils.findRequiredView(source, R.id.compass_parent, "field 'compassParent' and method 'onViewClicked'");
        target.compassParent = Utils.castView(compassParentView, R.id.compass_parent, "field 'compassParent'", FrameLayout.class);
        compassParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // The back button follows the same pattern as the tiles, so it also reaches onViewClicked.
        // There its title_back case calls finish instead of starting an activity.
        View titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(titleBackView, R.id.title_back, "field 'titleBack'", ImageButton.class);
        // With debouncing, a double tap on back calls finish only once.
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // If this view is missing or is not a TextView, binding throws here. The activity writes
        // to this field right after binding.
        target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title_name, "field 'titleText'"), R.id.title_name, "field 'titleText'", TextView.class);
    }

    /**
     * Releases nothing, so every field set by the constructor still refers to its view after
     * unbinding.
     */
    public void unbind() {
    }
}
