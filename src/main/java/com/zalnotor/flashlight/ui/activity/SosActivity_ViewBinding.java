/*
 * Binds an SosActivity's back button, title, top and bottom flash layouts and police toggle into
 * its fields in one constructor pass. Unlike the police light binding, both flash layouts are
 * clickable here. Four views get listeners, each a separate class that calls onViewClicked with
 * the clicked view.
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

public class SosActivity_ViewBinding implements Unbinder {
  @UiThread
  public SosActivity_ViewBinding(SosActivity target, View source) {
    // Reused for all four clickable views; each listener is attached before the next lookup
    // replaces the local.
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new SosTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    view = c_2.b(source, R.id.topFlashLayout, "field 'topFlashLayout' and method 'onViewClicked'");
    target.topFlashLayout = c_2.a(view, R.id.topFlashLayout, "field 'topFlashLayout'", FrameLayout.class);
    view.setOnClickListener(new SosTopFlashClick(target));
    view = c_2.b(source, R.id.bottomFlashLayout, "field 'bottomFlashLayout' and method 'onViewClicked'");
    target.bottomFlashLayout = c_2.a(view, R.id.bottomFlashLayout, "field 'bottomFlashLayout'", FrameLayout.class);
    view.setOnClickListener(new SosBottomFlashClick(target));
    view = c_2.b(source, R.id.policeToggle, "field 'policeToggle' and method 'onViewClicked'");
    target.policeToggle = c_2.a(view, R.id.policeToggle, "field 'policeToggle'", ImageButton.class);
    view.setOnClickListener(new SosPoliceToggleClick(target));
  }

  public void unbind() {
  }
}
