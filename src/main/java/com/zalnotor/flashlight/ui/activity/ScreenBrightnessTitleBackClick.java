/*
 * Back button listener from the screen brightness binding; a(View) passes the clicked view on to
 * the activity's onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class ScreenBrightnessTitleBackClick extends b_2 {
  public final ScreenBrightnessActivity activity;

  public ScreenBrightnessTitleBackClick(ScreenBrightnessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
