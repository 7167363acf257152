/*
 * Binds a PrivacyPolicyActivity's back button, title and ProgressWebView into its fields. Only the
 * back button gets a click listener.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.view.widget.ProgressWebView;

import d.c_2;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    View view;
    // The field is named backBtn but the id is titleBack. The description strings carry the field
    // name rather than the id, and titleName with titleText works the same way.
    view = c_2.b(source, R.id.titleBack, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = c_2.a(view, R.id.titleBack, "field 'backBtn'", ImageButton.class);
    view.setOnClickListener(new PrivacyPolicyBackClick(target));
    target.titleName = c_2.a(c_2.b(source, R.id.titleText, "field 'titleName'"), R.id.titleText, "field 'titleName'", TextView.class);
    target.mWebView = c_2.a(c_2.b(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
  }

  public void unbind() {
  }
}
