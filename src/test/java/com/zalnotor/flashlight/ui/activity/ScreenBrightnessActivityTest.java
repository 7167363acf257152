/*
 * Checks that the brightness screen starts at the stored level. It also checks that releasing the
 * round seek bar over each of its five steps moves the bar to that step, updates the percent label
 * and window brightness, saves the value as a string preference and vibrates. The release points
 * are computed from the bar's own track width and thumb size, so they follow its layout.
 */
package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.zalnotor.flashlight.view.widget.CustomRoundSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/** Screen brightness: releasing the round seek bar on a step sets, shows and stores that brightness. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBrightnessActivityTest {

    @Test
    public void releasingOnEachStepSetsShowsAndStoresBrightness() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the value is in place before the activity reads it
        // during setup; "0.5" is expected to map to step 2 and 50%.
        prefs.edit().putString("default_brightness", "0.5").commit();
        ScreenBrightnessActivity activity = Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
        CustomRoundSeekBar bar = activity.binding.seekBar;
        assertEquals(2, bar.progress);
        assertEquals("50%", activity.binding.percentText.getText().toString());
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // Steps sit on the half ring at x = 30 + r(1 - cos(k * 45°)); release between the step's neighbours.
        float r = bar.trackHalfWidth - bar.thumbBitmap.getWidth();
        // Steps lie at offsets 0, 0.29r, r, 1.71r and 2r from x = 30, and each point is closer to
        // its own step than to any other. For example, 0.45r sits between step 1 at 0.29r and the
        // midpoint 0.65r towards step 2. The value 10 lies left of the first step, and the last
        // point lies past the track end.
        float[] releaseX = {10, 30 + 0.45f * r, 30 + 0.8f * r, 30 + 1.55f * r, 30 + 2 * r + bar.thumbHalfWidth + 5};
        String[] labels = {"10%", "30%", "50%", "70%", "90%"};
        String[] stored = {"0.1", "0.3", "0.5", "0.7", "0.9"};
        for (int step = 4; step >= 0; step--) {
            // Cleared each round so the 100 ms vibration read below comes from this release alone.
            ShadowVibrator.reset();
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, releaseX[step], 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, releaseX[step], 5, 0));
            assertEquals(step, bar.progress);
            assertEquals(labels[step], activity.binding.percentText.getText().toString());
            assertEquals(Float.parseFloat(stored[step]), activity.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(stored[step], prefs.getString("default_brightness", null));
            assertEquals(100, shadowOf(activity.vibrator).getMilliseconds());
        }

        activity.binding.titleBar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
