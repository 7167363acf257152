/*
 * White circle listener from the screen check binding; a(View) forwards the view to the activity's
 * onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class ScreenCheckWhiteCircleClick extends b_2 {
  public final ScreenCheckActivity activity;

  public ScreenCheckWhiteCircleClick(ScreenCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
