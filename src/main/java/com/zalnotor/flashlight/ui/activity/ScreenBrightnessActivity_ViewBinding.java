/*
 * Binds a ScreenBrightnessActivity's back button, title, CustomRoundSeekBar and brightness text
 * into its fields in one constructor pass. Only the back button gets a listener, which calls
 * onViewClicked with the view.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.view.widget.CustomRoundSeekBar;

import d.c_2;

public class ScreenBrightnessActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScreenBrightnessActivity_ViewBinding(ScreenBrightnessActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new ScreenBrightnessTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    // The seek bar and the brightness text receive no listener in this binding; only their field
    // references are set.
    target.customSeekBar = c_2.a(c_2.b(source, R.id.customSeekBar, "field 'customSeekBar'"), R.id.customSeekBar, "field 'customSeekBar'", CustomRoundSeekBar.class);
    target.brightText = c_2.a(c_2.b(source, R.id.brightText, "field 'brightText'"), R.id.brightText, "field 'brightText'", TextView.class);
  }

  public void unbind() {
  }
}
