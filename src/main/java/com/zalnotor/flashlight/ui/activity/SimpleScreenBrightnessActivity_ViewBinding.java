/*
 * Binds a SimpleScreenBrightnessActivity's back button, title, title bar container, brightness
 * value text and guide image into its fields. Only the back button gets a listener, which calls
 * onViewClicked with the clicked view.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;

import d.c_2;

public class SimpleScreenBrightnessActivity_ViewBinding implements Unbinder {
  @UiThread
  public SimpleScreenBrightnessActivity_ViewBinding(SimpleScreenBrightnessActivity target,
      View source) {
    // Needed only for the back button, whose view must receive the listener after its field is
    // set.
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new SimpleScreenBrightnessTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    // This view and the remaining views are stored without listeners.
    target.titleParent = c_2.a(c_2.b(source, R.id.titleParent, "field 'titleParent'"), R.id.titleParent, "field 'titleParent'", ConstraintLayout.class);
    target.brightnessValue = c_2.a(c_2.b(source, R.id.brightnessValue, "field 'brightnessValue'"), R.id.brightnessValue, "field 'brightnessValue'", TextView.class);
    target.guideImage = c_2.a(c_2.b(source, R.id.guideImage, "field 'guideImage'"), R.id.guideImage, "field 'guideImage'", ImageView.class);
  }

  public void unbind() {
  }
}
