/*
 * Bottom flash layout listener from the SOS binding; a(View) passes the view to onViewClicked.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;

import d.b_2;

public final class SosBottomFlashClick extends b_2 {
  public final SosActivity activity;

  public SosBottomFlashClick(SosActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(View view) {
    activity.onViewClicked(view);
  }
}
