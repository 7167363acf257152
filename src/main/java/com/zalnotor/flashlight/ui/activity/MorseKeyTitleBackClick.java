/*
 * Back button listener set by the Morse key binding; a(View) hands the view to the activity's
 * onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class MorseKeyTitleBackClick extends b_2 {
  public final MorseKeyActivity activity;

  public MorseKeyTitleBackClick(MorseKeyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
