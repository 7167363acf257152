/*
 * Back button listener set by the police light binding; a(View) hands the view to the activity's
 * onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class PoliceLightTitleBackClick extends b_2 {
  public final PoliceLightActivity activity;

  public PoliceLightTitleBackClick(PoliceLightActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
