/*
 * Binds a TermsActivity to its views by looking up the back button, title text and web view in the
 * source view and storing them in the activity's fields. The back button's clicks are routed to
 * the activity's no-argument onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.flashlight.view.widget.ProgressWebView;

public class TermsActivity_ViewBinding implements Unbinder {
    @UiThread
    public TermsActivity_ViewBinding(final TermsActivity target, View source) {
        // findRequiredView throws if the source has no view with this id, and the message includes
        // the field and method text, so a layout without the button fails when binding rather than
        // later with a null field.
        View backBtnView = Utils.findRequiredView(source, 2131231244, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(backBtnView, 2131231244, "field 'backBtn'", ImageButton.class);
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap calls onViewClicked once.
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View injectVariableName) {
                target.onViewClicked();
            }
        });
        // Lookup and cast are chained because no listener is attached, so the plain view is never
        // needed on its own.
        target.titleName = Utils.castView(Utils.findRequiredView(source, 2131231247, "field 'titleName'"), 2131231247, "field 'titleName'", TextView.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, 2131231030, "field 'mWebView'"), 2131231030, "field 'mWebView'", ProgressWebView.class);
    }

    /**
     * Clears nothing, so the fields set by the constructor keep their views after this call.
     */
    public void unbind() {
    }
}
