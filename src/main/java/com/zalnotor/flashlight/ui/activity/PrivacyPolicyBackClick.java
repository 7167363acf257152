/*
 * Back button listener from the privacy policy binding; a(View) ignores the view and calls
 * onViewClicked with no arguments.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class PrivacyPolicyBackClick extends b_2 {
  public final PrivacyPolicyActivity activity;

  public PrivacyPolicyBackClick(PrivacyPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked();
  }
}
