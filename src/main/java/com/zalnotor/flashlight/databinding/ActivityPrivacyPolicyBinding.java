/*
 * Binds the privacy policy layout: inflate inflates it detached, requires web_view as a
 * ProgressWebView and the title_binding child, wraps the latter through LayoutTitleBinding.bind,
 * and keeps all three views in final fields.
 */
package com.zalnotor.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.view.widget.ProgressWebView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LayoutTitleBinding titleBinding;
    public final ProgressWebView webView;

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, (ViewGroup) null, false);
        // id follows the lookup in progress, so the exception at the end names whichever of
        // web_view or title_binding was missing, with web_view checked first.
        int id = R.id.web_view;
        ProgressWebView progressWebView = (ProgressWebView) ViewBindings.findChildViewById(root, R.id.web_view);
        if (progressWebView != null) {
            id = R.id.title_binding;
            View titleBinding = ViewBindings.findChildViewById(root, R.id.title_binding);
            if (titleBinding != null) {
                LayoutTitleBinding bind = LayoutTitleBinding.bind(titleBinding);
                // Casting the root assumes the layout's top element is a ConstraintLayout.
                return new ActivityPrivacyPolicyBinding((ConstraintLayout) root, progressWebView, bind);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ActivityPrivacyPolicyBinding(ConstraintLayout rootView, ProgressWebView webView, LayoutTitleBinding titleBinding) {
        this.rootView = rootView;
        this.webView = webView;
        this.titleBinding = titleBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
