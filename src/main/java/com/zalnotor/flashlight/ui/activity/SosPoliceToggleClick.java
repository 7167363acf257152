/*
 * Police toggle listener from the SOS binding; a(View) passes the clicked view to onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class SosPoliceToggleClick extends b_2 {
  public final SosActivity activity;

  public SosPoliceToggleClick(SosActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
