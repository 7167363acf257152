package com.zalnotor.flashlight.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_simple_screen_brightness; SimpleScreenBrightnessActivity looks them
 * up and builds it. topBar is the included title bar (back button and title text), hintView the
 * gesture hint image.
 */
public final class ActivitySimpleScreenBrightnessBinding implements ViewBinding {
    public final ImageButton backButton;
    public final TextView brightnessValue;
    public final ImageView hintView;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final ConstraintLayout topBar;

    public ActivitySimpleScreenBrightnessBinding(ConstraintLayout rootView, TextView brightnessValue, ImageView hintView, ImageButton backButton, ConstraintLayout topBar, TextView titleText) {
        this.rootView = rootView;
        this.brightnessValue = brightnessValue;
        this.hintView = hintView;
        this.backButton = backButton;
        this.topBar = topBar;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
