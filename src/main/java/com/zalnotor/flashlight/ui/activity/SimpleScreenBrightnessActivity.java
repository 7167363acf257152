/*
 * Full-screen brightness page: the window's own screenBrightness is restored from the saved value
 * on creation, shifted by adjustBrightness, and written back to the default preferences when the
 * activity stops. Touches that reach onTouchEvent go through gestureDetector to gestureListener,
 * which was built with this activity. The brightness label is the only record of the current level
 * that onStop reads, so adjustBrightness has to keep it in step with the window.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.ActivitySimpleScreenBrightnessBinding;

import flashlight.listener.BrightnessGestureListener;
import flashlight.listener.FinishClickListener;

import util.AppUtils;

public class SimpleScreenBrightnessActivity extends BaseActivity {
    public boolean hintHidden = false;
    public boolean barHidden = false;
    public ActivitySimpleScreenBrightnessBinding binding;
    public boolean tapsEnabled = true;
    public static final int BRIGHTNESS_MODE = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;

    public GestureDetector gestureDetector;
    public final BrightnessGestureListener gestureListener = new BrightnessGestureListener(0, this);


    /**
     * Adds delta, in 0–255 units, to the window brightness and clamps the result to 0.1..1 so the
     * page never goes fully dark. For example, 0.25 plus a delta of 127.5 gives 0.25 + 0.5 = 0.75,
     * shown as "75%", and a level pushed to 0.05 is raised to 0.1. A window with no override holds
     * a negative screenBrightness, so a small delta from there is clamped up to 0.1.
     */
    public final void adjustBrightness(float delta) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness += delta / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        // The window only takes the new level once the edited LayoutParams are set back on it.
        getWindow().setAttributes(lp);
        float percent = lp.screenBrightness;
        // Math.ceil rounds any fraction up, so 0.333 is shown as 34% and the value later saved
        // from the label can sit slightly above the applied level.
        int percentInt = (int) Math.ceil(percent * 100f);
        binding.brightnessValue.setText(percentInt + "%");
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_simple_screen_brightness, null, false);
        // Look up every view the binding needs; the first one missing is reported by its ID
        ActivitySimpleScreenBrightnessBinding inflated = null;
        int missingId = R.id.simple_brightness_value;
        TextView brightnessValue = ViewBindings.findChildViewById(root, missingId);
        if (brightnessValue != null) {
            missingId = R.id.simple_guide_image;
            ImageView imageView = ViewBindings.findChildViewById(root, missingId);
            if (imageView != null) {
                missingId = R.id.back_button;
                ImageButton backButton = ViewBindings.findChildViewById(root, missingId);
                if (backButton != null) {
                    missingId = R.id.simple_title_parent;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, missingId);
                    if (contentLayout != null) {
                        missingId = R.id.title_text;
                        TextView titleText = ViewBindings.findChildViewById(root, missingId);
                        if (titleText != null) {
                            inflated = new ActivitySimpleScreenBrightnessBinding((ConstraintLayout) root,
                                    brightnessValue, imageView, backButton, contentLayout, titleText);
                        }
                    }
                }
            }
        }
        // Creation stops here with the resource name of the first ID that was not found.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(binding.getRoot());

        // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar, so the top bar is padded
        // down by the status bar height. getIdentifier returns 0 when that platform dimension is
        // absent, and the padding then stays 0.
        View contentView = binding.topBar;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Context c = getBaseContext();
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int height = 0;
        if (resourceId > 0) {
            height = c.getResources().getDimensionPixelSize(resourceId);
        }
        contentView.setPadding(0, height, 0, 0);

        binding.titleText.setText(getResources().getString(R.string.SimpleScreen));

        // A saved value that is missing or is not a float leaves the window at its default
        // brightness; the exception is only printed.
        String brightnessSaved = AppUtils.getSavedBrightness(SimpleScreenBrightnessActivity.this);
        try {
            float brightness = Float.parseFloat(brightnessSaved);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = brightness;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // gestureDetector is only created here, so onTouchEvent relies on onCreate having run.
        gestureDetector = new GestureDetector(SimpleScreenBrightnessActivity.this, gestureListener);
        binding.backButton.setOnClickListener(new FinishClickListener(SimpleScreenBrightnessActivity.this, 2));

    }

    @Override
    public void onStop() {
        super.onStop();

        // The previously saved value is the fallback: if the label has no "%" or its number does
        // not parse, that same string is written back unchanged.
        String defaultBrightness = AppUtils.getSavedBrightness(SimpleScreenBrightnessActivity.this);
        String brightness = binding.brightnessValue.getText().toString();
        if (brightness.contains("%")) {
            try {
                brightness = brightness.substring(0, brightness.indexOf("%"));
                // Example: the label "75%" gives the substring "75", then 75 * 0.01 ≈ 0.75, which
                // is stored as the string "0.75".
                int percentInt = Integer.parseInt(brightness);
                float percent = percentInt * 0.01f;
                defaultBrightness = "" + percent;
            } catch (Exception ignored) {
            }
        }

        // apply() writes in the background, so the value may not be on disk yet when onStop
        // returns.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SimpleScreenBrightnessActivity.this).edit();
        editor.putString("default_brightness", defaultBrightness);
        editor.apply();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
