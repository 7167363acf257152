/*
 * Binds a MoreFragment to its six settings rows and one switch button, using numeric ids looked up
 * in the source view. Each row gets a debouncing listener that passes the clicked row to the
 * fragment's shared onViewClicked, which must tell the rows apart by their ids. The switch is only
 * stored in a field and gets no listener here.
 */
package com.zalnotor.flashlight.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.flashlight.widget.SwitchButton;

public class MoreFragment_ViewBinding implements Unbinder {
    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        // Throws if source lacks this id. The message names both the field and the method, because
        // this view is needed for both.
        View itemFeedbackView = Utils.findRequiredView(source, 2131230997, "field 'itemFeedback' and method 'onViewClicked'");
        target.itemFeedback = Utils.castView(itemFeedbackView, 2131230997, "field 'itemFeedback'", RelativeLayout.class);
        // Clicks arriving before this listener's posted re-enable has run are ignored, so a fast
        // double tap on a row triggers its action once.
        itemFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                // All six rows call the same method with the view that was clicked. A handler that
                // switches on the view id sees this row's id.
                target.onViewClicked(injectVariableName);
            }
        });
        View itemShareFriendsView = Utils.findRequiredView(source, 2131231000, "field 'itemShareFriends' and method 'onViewClicked'");
        target.itemShareFriends = Utils.castView(itemShareFriendsView, 2131231000, "field 'itemShareFriends'", RelativeLayout.class);
        itemShareFriendsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View itemPraiseView = Utils.findRequiredView(source, 2131230999, "field 'itemPraise' and method 'onViewClicked'");
        target.itemPraise = Utils.castView(itemPraiseView, 2131230999, "field 'itemPraise'", RelativeLayout.class);
        itemPraiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View itemPolicyView = Utils.findRequiredView(source, 2131230998, "field 'itemPolicy' and method 'onViewClicked'");
        target.itemPolicy = Utils.castView(itemPolicyView, 2131230998, "field 'itemPolicy'", RelativeLayout.class);
        itemPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        View itemTermsView = Utils.findRequiredView(source, 2131231001, "field 'itemTerms' and method 'onViewClicked'");
        target.itemTerms = Utils.castView(itemTermsView, 2131231001, "field 'itemTerms'", RelativeLayout.class);
        itemTermsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // This is the last row and follows the same pattern as the five above: look up, cast to
        // RelativeLayout, then attach a listener that forwards the view.
        View itemBeianView = Utils.findRequiredView(source, 2131230996, "field 'itemBeian' and method 'onViewClicked'");
        target.itemBeian = Utils.castView(itemBeianView, 2131230996, "field 'itemBeian'", RelativeLayout.class);
        itemBeianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked(injectVariableName);
            }
        });
        // The switch is cast to the app's own SwitchButton, so a plain view with this id would
        // make binding throw. Any change listener for it has to be set by the fragment.
        target.tbPerson = Utils.castView(Utils.findRequiredView(source, 2131231220, "field 'tbPerson'"), 2131231220, "field 'tbPerson'", SwitchButton.class);
    }

    /**
     * Releases nothing, so the row and switch fields still refer to their views after unbinding.
     */
    public void unbind() {
    }
}
