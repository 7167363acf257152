/*
 * Wires a MorseKeyActivity to its inflated layout in one constructor pass. For each id it looks up
 * a view under source and stores the result in a field of the target. The back button, light
 * toggle and translate toggle each also get a small listener object that calls the activity's
 * onViewClicked with the clicked view. The input and output EditTexts and the title are only
 * stored.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;

import d.c_2;

public class MorseKeyActivity_ViewBinding implements Unbinder {
  @UiThread
  public MorseKeyActivity_ViewBinding(MorseKeyActivity target, View source) {
    // Holds each clickable view from its lookup until setOnClickListener. The same local is reused
    // for all three, so each listener must be attached before the next lookup overwrites it.
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new MorseKeyTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    target.inputContent = c_2.a(c_2.b(source, R.id.inputContent, "field 'inputContent'"), R.id.inputContent, "field 'inputContent'", EditText.class);
    target.outContent = c_2.a(c_2.b(source, R.id.outContent, "field 'outContent'"), R.id.outContent, "field 'outContent'", EditText.class);
    view = c_2.b(source, R.id.lightToggle, "field 'lightToggle' and method 'onViewClicked'");
    target.lightToggle = c_2.a(view, R.id.lightToggle, "field 'lightToggle'", TextView.class);
    view.setOnClickListener(new MorseKeyLightToggleClick(target));
    view = c_2.b(source, R.id.translateToggle, "field 'translateToggle' and method 'onViewClicked'");
    target.translateToggle = c_2.a(view, R.id.translateToggle, "field 'translateToggle'", TextView.class);
    view.setOnClickListener(new MorseKeyTranslateToggleClick(target));
  }

  /**
   * Clears nothing; the fields and listeners set in the constructor stay in place.
   */
  public void unbind() {
  }
}
