/*
 * Back button listener from the simple screen brightness binding; a(View) forwards the clicked
 * view to the activity's onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class SimpleScreenBrightnessTitleBackClick extends b_2 {
  public final SimpleScreenBrightnessActivity activity;

  public SimpleScreenBrightnessTitleBackClick(SimpleScreenBrightnessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
