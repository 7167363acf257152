/*
 * Police toggle listener set by the police light binding; a(View) hands the view to the activity's
 * onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class PoliceLightToggleClick extends b_2 {
  public final PoliceLightActivity activity;

  public PoliceLightToggleClick(PoliceLightActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
