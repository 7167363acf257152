/*
 * Robolectric tests that drive the screen light tab of MainActivity and
 * SimpleScreenBrightnessActivity with synthetic swipes and taps, then read the window's
 * screenBrightness, the percentage label, the indicator and hint visibility, and the value
 * AppUtils has saved. Upward swipes (falling y) raise brightness and downward ones lower it,
 * between a floor of 0.1 and a ceiling of 1. Delayed hides and fades run only when idle advances
 * the main looper's clock, so each check depends on how much time has been idled before it.
 */
package com.zalnotor.flashlight.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalnotor.flashlight.ui.activity.MainActivity;
import com.zalnotor.flashlight.ui.activity.SimpleScreenBrightnessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import util.AppUtils;

/** Screen light tab and SimpleScreenBrightnessActivity: vertical gestures set this window's brightness. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {

    /** A press at fromY, one move half-way and a quick release at toY: scroll, then fling. */
    private static void swipe(Activity activity, float fromY, float toY) {
        // All three events share downTime t, sit 20 ms apart and keep x at 100, so only y changes
        // and a 400 px swipe takes 40 ms.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void tap(Activity activity) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /**
     * idleFor advances the main looper's clock by the given time and runs the tasks that fall due
     * in it, which is how the tests step through the delayed hide and fade.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static float brightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * Tab 1 holds the screen light; the idle lets the tab switch's fragment transaction run before
     * the fragment is looked up under the tag "1".
     */
    private static ScreenLightFragment openTab(MainActivity activity) {
        activity.bottomNavigationBar.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (ScreenLightFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
    }

    private static float stored() {
        return Float.parseFloat(AppUtils.getSavedBrightness(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void screenLightTabSwipeSetsBrightnessAndNextStartAppliesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ScreenLightFragment fragment = openTab(controller.get());
        View indicator = fragment.binding.brightnessIndicator;
        // Frames only as the clock moves, so the 1 s hint fade doesn't run the clock ahead.
        ShadowChoreographer.setPaused(true);
        assertEquals(View.INVISIBLE, indicator.getVisibility());

        // From "follow the system" (-1) the scroll lands on the floor 0.1, the fling adds 210/255.
        swipe(controller.get(), 500, 100);
        assertEquals(0.1f + 210 / 255f, brightness(controller.get()), 1e-4f);
        // The window holds about 0.9235 (0.1 + 0.8235), yet the label reads 93%, so the percentage
        // is rounded up here rather than to the nearest value (92).
        assertEquals("93%", fragment.binding.brightnessText.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.hintView.getVisibility());
        // Still shown at 900 ms and hidden by 1100 ms, the indicator hides about one second after
        // the swipe.
        idle(900);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        idle(200);
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        // With frames paused, the hint's fade has moved only as far as the clock has, so its alpha
        // is below 1 but the hint is not yet GONE.
        assertTrue(fragment.binding.hintView.getAlpha() < 1f);
        ShadowChoreographer.setPaused(false);
        idle(1000);
        assertEquals(View.GONE, fragment.binding.hintView.getVisibility());

        controller.pause().stop();
        // The saved value is the label's 0.93, not the window's 0.9235, and that rounded value is
        // what a new MainActivity applies once its screen light tab is open.
        assertEquals(0.93f, stored(), 1e-4f);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(next);
        assertEquals(0.93f, brightness(next), 1e-4f);
    }

    @Test
    public void simpleScreenSwipesTapsBackAndStore() {
        ActivityController<SimpleScreenBrightnessActivity> controller =
                Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup();
        SimpleScreenBrightnessActivity activity = controller.get();
        // Swiping down from the follow-system value of -1 cannot go below the 0.1 floor, so the
        // result is exactly 0.1.
        swipe(activity, 100, 500);
        assertEquals(0.1f, brightness(activity), 1e-6f);
        assertEquals("10%", activity.binding.brightnessValue.getText().toString());
        idle(1100);
        assertEquals(View.GONE, activity.binding.hintView.getVisibility());

        View bar = activity.binding.topBar;
        // The hide moves the bar up by its own height, so a zero height would let the translation
        // check pass with no motion at all.
        assertTrue(bar.getHeight() > 0);
        // The first tap slides the bar up out of view within 600 ms, and the second slides it back
        // to 0; the 0.5 px tolerance allows for float rounding at the end of the animation.
        tap(activity);
        idle(600);
        assertEquals(-bar.getHeight(), bar.getTranslationY(), 0.5f);
        tap(activity);
        idle(600);
        assertEquals(0f, bar.getTranslationY(), 0.5f);

        swipe(activity, 500, 100);
        assertEquals("95%", activity.binding.brightnessValue.getText().toString());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop();
        assertEquals(0.95f, stored(), 1e-4f);
        SimpleScreenBrightnessActivity next = Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup().get();
        assertEquals(0.95f, brightness(next), 1e-4f);
    }

    @Test
    public void brightnessIsClampedAtBothEnds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenLightFragment fragment = openTab(main);
        SimpleScreenBrightnessActivity simple = Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup().get();
        for (Activity activity : new Activity[] {main, simple}) {
            swipe(activity, 500, 100);
            swipe(activity, 500, 100);
            // Two upward swipes overshoot and are clamped to exactly 1, hence the zero tolerance.
            assertEquals(1f, brightness(activity), 0f);
            swipe(activity, 100, 500);
            // From 1, one downward swipe lowers the value by 215/255 to about 0.157; the next one
            // would go below 0.1, so it is clamped to the floor.
            assertEquals(1f - 215 / 255f, brightness(activity), 1e-4f);
            swipe(activity, 100, 500);
            assertEquals(0.1f, brightness(activity), 1e-6f);
        }
        assertEquals("10%", fragment.binding.brightnessText.getText().toString());
        assertEquals("10%", simple.binding.brightnessValue.getText().toString());
    }
}
