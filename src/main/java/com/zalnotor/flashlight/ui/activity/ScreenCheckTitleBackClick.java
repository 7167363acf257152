/*
 * Back button listener from the screen check binding; a(View) forwards the view to the activity's
 * onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class ScreenCheckTitleBackClick extends b_2 {
  public final ScreenCheckActivity activity;

  public ScreenCheckTitleBackClick(ScreenCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
