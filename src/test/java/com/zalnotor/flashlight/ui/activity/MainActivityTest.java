/*
 * Tests MainActivity under Robolectric. Taps on the bottom bar's item views switch between four
 * fragments tagged "0" to "3", and the selection survives recreate. Touches reach the screen-light
 * fragment only while its tab is shown. A rating dialog appears only once the launch and day
 * counts stored in the default preferences reach their limits. tapTab and startAfter idle the main
 * looper so posted work has run before the asserts.
 */
package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;
import com.zalnotor.flashlight.ui.fragment.MoreFragment;
import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;
import com.zalnotor.flashlight.ui.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.AppUtils;

/** MainActivity: bottom-bar tabs, their restore, touch routing and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in a day, used to back-date the stored install date.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * The tabs in bottom-bar order. assertShowing expects the fragment tagged with an index to be
     * an instance of TABS at that index.
     */
    private static final Class<?>[] TABS = {FlashLightFragment.class, ScreenLightFragment.class,
            ToolFragment.class, MoreFragment.class};

    private static void tapTab(MainActivity activity, int index) {
        ViewGroup tabs = activity.bottomNavigationBar.findViewById(R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This checks the activity's index, the bar's position, the tagged fragment's type and that
     * currentFragment is that same visible fragment. Every other added fragment must be invisible,
     * so exactly one shows.
     */
    private static void assertShowing(MainActivity activity, int index) {
        assertEquals(index, activity.selectedIndex);
        assertEquals(index, activity.bottomNavigationBar.getCurrentSelectedPosition());
        // The tag is the index as text, so index 2 is looked up as "2".
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("" + index);
        assertTrue(TABS[index].isInstance(shown));
        assertSame(shown, activity.currentFragment);
        assertTrue(shown.isVisible());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(f == shown || !f.isVisible());
        }
    }

    @Test
    public void tabsSwitchFragmentsAndComeBackAfterRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertShowing(activity, 0);
        // Tabs 3 and then 2 are opened. Each time, the previous fragment is hidden rather than
        // removed.
        for (int i : new int[] {3, 2}) {
            Fragment before = activity.currentFragment;
            tapTab(activity, i);
            assertShowing(activity, i);
            assertTrue(before.isHidden());
        }

        // Rotation: tab 2 and the fragments of tabs 0, 2, 3 come back; tab 1 was never opened.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShowing(activity, 2);
        // Only tabs 0, 2 and 3 come back, which shows fragments are created on their first
        // selection. The list in activity.fragments must hold the instances the manager restored,
        // not fresh copies.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        for (int i : new int[] {0, 2, 3}) {
            assertSame(activity.getSupportFragmentManager().findFragmentByTag("" + i), activity.fragments.get(i));
        }
        // After recreate, tab 1 is created for the first time, while tab 0 is shown from its
        // restored fragment.
        for (int i : new int[] {1, 0}) {
            tapTab(activity, i);
            assertShowing(activity, i);
        }
    }

    @Test
    public void touchesReachScreenLightGesturesOnlyOnTabOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(activity, 1);
        ScreenLightFragment screen = (ScreenLightFragment) activity.currentFragment;
        tapTab(activity, 2);
        // While tab 2 is shown, a touch leaves the screen-light fragment alone: its hint stays up
        // and its indicator stays invisible.
        touch(activity);
        assertFalse(screen.hintHidden);
        assertEquals(View.INVISIBLE, screen.binding.brightnessIndicator.getVisibility());

        tapTab(activity, 1);
        touch(activity);
        assertTrue(screen.hintHidden);
        assertEquals(View.VISIBLE, screen.binding.brightnessIndicator.getVisibility());
    }

    private static void touch(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (200, 400) is enough to hide the hint and show the brightness
        // indicator.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0);
        activity.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Starts MainActivity after launchesBefore recorded launches, the first daysAgo days ago. */
    private static RatingDialog startAfter(int launchesBefore, long daysAgo) {
        // commit writes synchronously, so both values are stored before the activity is built and
        // reads them.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("android_rate_launch_times", launchesBefore)
                .putLong("android_rate_install_date", System.currentTimeMillis() - daysAgo * DAY)
                .commit();
        // The dialog list is reset so a prompt left over from an earlier start is not counted.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns the first RatingDialog that is still showing, or null when there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RatingDialog && dialog.isShowing()) {
                return (RatingDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void ratingPromptShowsPastItsThresholdsOnly() {
        assertNull(startAfter(3, 10));   // 4 launches < 5
        assertNull(startAfter(20, 2));   // 2 days < 3
        // The 4 stored launches plus this start reach 5, and 3 days reach the day limit. The
        // prompt shows, so both limits count as met when equalled.
        RatingDialog prompt = startAfter(4, 3);
        // The prompt's title is the app name.
        assertEquals(shadowOf(prompt).getTitle().toString(),
                prompt.getContext().getString(R.string.app_name));
    }
}
