/*
 * Drives the screen-check colour pager: a thumbnail click opens the pager on its colour with a
 * one-time guide, and short touches on the pager slide the title bar out and back. Touches are
 * sent as raw down/up pairs through tap, and settle runs the main looper forward so the bar's
 * slide finishes before its translation is read. The guide's first-visit flag outlives the
 * activity, which the second test relies on.
 */
package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.zalnotor.flashlight.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screen check: a thumbnail opens its colour page; taps on the pager toggle the title bar. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCheckActivityTest {

    @Test
    public void thumbnailOpensColourPageAndTapsToggleTitleBar() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("default_brightness", "0.7").commit();
        ScreenCheckActivity activity = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        View bar = activity.binding.titleLayout;
        // Read after setup has laid the bar out; the hidden position is expected to be exactly
        // minus this height.
        float height = bar.getHeight();
        assertTrue(height > 0);

        activity.binding.redImage.performClick();
        assertEquals(View.VISIBLE, activity.binding.pagerGroup.getVisibility());
        // The first touch on the pager hides the guide.
        tap(activity, 100, 110);
        assertEquals(View.GONE, activity.binding.pagerGroup.getVisibility());
        settle();
        assertEquals(-height, bar.getTranslationY(), 0.01f);
        assertEquals(View.GONE, activity.binding.homeGroup.getVisibility());
        // Pages repeat every five views, so item 503 shows view 503 % 5 = 3, the red one; green
        // opens at 501, view 1.
        assertEquals(503, activity.binding.viewPager.getCurrentItem());
        View page = activity.pagerViews.get(503 % 5);
        assertEquals(activity.binding.viewPager, page.getParent());
        assertEquals(activity.getResources().getColor(R.color.signal_red), ((ColorDrawable) page.getBackground()).getColor());

        // 50 px of travel is a swipe, not a tap; 49 px is a tap and brings the bar back.
        tap(activity, 100, 150);
        // Travel here is 150 - 100 = 50 px, so the bar keeps its hidden offset.
        settle();
        assertEquals(-height, bar.getTranslationY(), 0.01f);
        tap(activity, 100, 149);
        settle();
        assertEquals(0f, bar.getTranslationY(), 0.01f);
        // Another tap toggles the bar away again.
        tap(activity, 100, 100);
        settle();
        assertEquals(-height, bar.getTranslationY(), 0.01f);

        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideShowsOnlyOnFirstVisit() {
        ScreenCheckActivity first = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        first.binding.greenImage.performClick();
        assertEquals(View.VISIBLE, first.binding.pagerGroup.getVisibility());
        first.finish();

        // A new activity in the same test sees the flag stored by the first visit, so the guide
        // stays hidden.
        ScreenCheckActivity again = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        again.binding.greenImage.performClick();
        assertEquals(501, again.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, again.binding.pagerGroup.getVisibility());
    }

    /**
     * Sends a down and an up 50 ms apart at the same y, so the travel the pager judges is upX -
     * downX.
     */
    private static void tap(ScreenCheckActivity activity, float downX, float upX) {
        long t = SystemClock.uptimeMillis();
        activity.binding.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, downX, 300, 0));
        activity.binding.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, upX, 300, 0));
    }

    private static void settle() {
        // Advances the main looper's clock by a second, long enough for the title bar's slide to
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
