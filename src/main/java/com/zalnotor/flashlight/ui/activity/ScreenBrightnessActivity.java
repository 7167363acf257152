/*
 * Shows the screen brightness as a five-step round seek bar with a percentage label. After binding
 * views by hand, it reads the stored brightness and applies it to the window. When the stored
 * value is exactly 0.1, 0.3, 0.5, 0.7 or 0.9, the label and bar are moved to the matching step.
 * Touches on the bar are passed to a SeekListener.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.LayoutTitleBinding;
import com.zalnotor.flashlight.view.widget.CustomRoundSeekBar;

import flashlight.listener.FinishClickListener;

import java.util.ArrayList;

import unnamed.SeekListener;
import unnamed.ScreenBrightnessBinding;
import util.AppUtils;

public class ScreenBrightnessActivity extends BaseActivity {
    public ScreenBrightnessBinding binding;
    public static final int defaultValue = 0;
    public Vibrator vibrator;
    /**
     * Labels in seek-bar order: index 0 is "10%" up to index 4 "90%", the same steps the progress
     * values below use.
     */
    public final ArrayList<String> list = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(R.layout.activity_screen_brightness, null, false);
        // Each lookup first records its id in missingId, so the exception at the end names the
        // first view not found; the high-end image is only checked, not kept.
        int missingId = R.id.tv_screen_low;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_screen_low);
        if (textView != null) {
            missingId = R.id.seek_bar_screen;
            CustomRoundSeekBar customRoundSeekBar = (CustomRoundSeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar_screen);
            if (customRoundSeekBar != null) {
                missingId = R.id.tv_screen_high;
                if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tv_screen_high) != null) {
                    missingId = R.id.title_root_view;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.title_root_view);
                    if (findChildViewById != null) {
                        LayoutTitleBinding titleBar = LayoutTitleBinding.bind(findChildViewById);
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // Only the label, the seek bar and the title bar go into the binding; the
                        // root layout is set as content directly.
                        ScreenBrightnessBinding page = new ScreenBrightnessBinding();
                        page.percentText = textView;
                        page.seekBar = customRoundSeekBar;
                        page.titleBar = titleBar;

                        binding = page;
                        setContentView(constraintLayout);
                        binding.titleBar.backButton.setOnClickListener(new FinishClickListener(this, 1));
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        binding.titleBar.titleText.setText(getResources().getString(R.string.screen_brightness_title));

                        list.add("10%");
                        list.add("30%");
                        list.add("50%");
                        list.add("70%");
                        list.add("90%");

                        String str = AppUtils.getSavedBrightness(this);
                        try {
                            // A null or non-numeric stored value throws here, which skips both the
                            // window update and the switch below.
                            float btFloat = Float.parseFloat(str);
                            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                            localLayoutParams.screenBrightness = btFloat;
                            getWindow().setAttributes(localLayoutParams);

                            // Matching is on the exact stored text. "0.5" selects step 2, for
                            // example, but "0.50" or any other number still sets the window
                            // brightness while leaving the label and bar as inflated.
                            switch (str) {
                                case "0.1":
                                    binding.percentText.setText("10%");
                                    binding.seekBar.setProgress(0);
                                    break;
                                case "0.3":
                                    binding.percentText.setText("30%");
                                    binding.seekBar.setProgress(1);
                                    break;
                                case "0.5":
                                    binding.percentText.setText("50%");
                                    binding.seekBar.setProgress(2);
                                    break;
                                case "0.7":
                                    binding.percentText.setText("70%");
                                    binding.seekBar.setProgress(3);
                                    break;
                                case "0.9":
                                    binding.percentText.setText("90%");
                                    binding.seekBar.setProgress(4);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        binding.seekBar.setResponseOnTouch(new SeekListener(this, (byte) 6));
                        return;
                    }
                }
            }
        }

        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
