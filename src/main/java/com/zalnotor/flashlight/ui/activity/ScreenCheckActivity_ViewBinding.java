/*
 * Binds a ScreenCheckActivity's views into its fields in a single constructor pass. These are the
 * title bar, five color circles, a ViewPager, two Group widgets, and left and right guide texts
 * and images. The back button and each circle get their own listener class, but all six call the
 * same onViewClicked(View). The view passed in is therefore the only thing that tells them apart.
 * Views without listeners are only stored.
 */
package com.zalnotor.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalnotor.flashlight.R;

import d.c_2;

public class ScreenCheckActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScreenCheckActivity_ViewBinding(ScreenCheckActivity target, View source) {
    // Reused across the six clickable views. Each one gets its listener right after its field is
    // set, before the next lookup overwrites the local.
    View view;
    view = c_2.b(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = c_2.a(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new ScreenCheckTitleBackClick(target));
    target.titleText = c_2.a(c_2.b(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'", TextView.class);
    // The white, red, green, blue and black circles follow the same three steps. Their description
    // strings name both the field and onViewClicked because each view feeds both.
    view = c_2.b(source, R.id.circleWhite, "field 'circleWhite' and method 'onViewClicked'");
    target.circleWhite = c_2.a(view, R.id.circleWhite, "field 'circleWhite'", ImageView.class);
    view.setOnClickListener(new ScreenCheckWhiteCircleClick(target));
    view = c_2.b(source, R.id.circleRed, "field 'circleRed' and method 'onViewClicked'");
    target.circleRed = c_2.a(view, R.id.circleRed, "field 'circleRed'", ImageView.class);
    view.setOnClickListener(new ScreenCheckRedCircleClick(target));
    view = c_2.b(source, R.id.circleGreen, "field 'circleGreen' and method 'onViewClicked'");
    target.circleGreen = c_2.a(view, R.id.circleGreen, "field 'circleGreen'", ImageView.class);
    view.setOnClickListener(new ScreenCheckGreenCircleClick(target));
    view = c_2.b(source, R.id.circleBlue, "field 'circleBlue' and method 'onViewClicked'");
    target.circleBlue = c_2.a(view, R.id.circleBlue, "field 'circleBlue'", ImageView.class);
    view.setOnClickListener(new ScreenCheckBlueCircleClick(target));
    view = c_2.b(source, R.id.circleBlack, "field 'circleBlack' and method 'onViewClicked'");
    target.circleBlack = c_2.a(view, R.id.circleBlack, "field 'circleBlack'", ImageView.class);
    view.setOnClickListener(new ScreenCheckBlackCircleClick(target));
    // colorListGroup and indicatorGroup are typed as ConstraintLayout Group helpers rather than as
    // plain views.
    target.colorListGroup = c_2.a(c_2.b(source, R.id.colorListGroup, "field 'colorListGroup'"), R.id.colorListGroup, "field 'colorListGroup'", Group.class);
    // From here on the views are only stored; none of them receives a listener in this binding.
    target.mViewpager = c_2.a(c_2.b(source, R.id.mViewpager, "field 'mViewpager'"), R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.titleParent = c_2.a(c_2.b(source, R.id.titleParent, "field 'titleParent'"), R.id.titleParent, "field 'titleParent'", ConstraintLayout.class);
    target.indicatorGroup = c_2.a(c_2.b(source, R.id.indicatorGroup, "field 'indicatorGroup'"), R.id.indicatorGroup, "field 'indicatorGroup'", Group.class);
    target.leftGuideText = c_2.a(c_2.b(source, R.id.leftGuideText, "field 'leftGuideText'"), R.id.leftGuideText, "field 'leftGuideText'", TextView.class);
    target.rightGuideText = c_2.a(c_2.b(source, R.id.rightGuideText, "field 'rightGuideText'"), R.id.rightGuideText, "field 'rightGuideText'", TextView.class);
    target.leftGuideImage = c_2.a(c_2.b(source, R.id.leftGuideImage, "field 'leftGuideImage'"), R.id.leftGuideImage, "field 'leftGuideImage'", AppCompatImageView.class);
    target.rightGuideImage = c_2.a(c_2.b(source, R.id.rightGuideImage, "field 'rightGuideImage'"), R.id.rightGuideImage, "field 'rightGuideImage'", AppCompatImageView.class);
  }

  /**
   * Clears nothing; the fields and listeners set in the constructor remain.
   */
  public void unbind() {
  }
}
