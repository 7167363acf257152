/*
 * Binds a PoliceLightActivity's views by id into its fields in one constructor pass. Only the back
 * button and the police toggle get listeners, and each calls onViewClicked with the clicked view.
 * The top and bottom flash layouts are stored but have no listener attached here.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;

import d.c_2;

public class PoliceLightActivity_ViewBinding implements Unbinder {
  @UiThread
  public PoliceLightActivity_ViewBinding(PoliceLightActivity target, View source) {
    // Reused for the two clickable views, so each listener lands on the same view whose field was
    // just set.
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new PoliceLightTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    target.topFlashLayout = c_2.a(c_2.b(source, R.id.topFlashLayout, "field 'topFlashLayout'"), R.id.topFlashLayout, "field 'topFlashLayout'", FrameLayout.class);
    target.bottomFlashLayout = c_2.a(c_2.b(source, R.id.bottomFlashLayout, "field 'bottomFlashLayout'"), R.id.bottomFlashLayout, "field 'bottomFlashLayout'", FrameLayout.class);
    view = c_2.b(source, R.id.policeToggle, "field 'policeToggle' and method 'onViewClicked'");
    target.policeToggle = c_2.a(view, R.id.policeToggle, "field 'policeToggle'", ImageButton.class);
    view.setOnClickListener(new PoliceLightToggleClick(target));
  }

  public void unbind() {
  }
}
