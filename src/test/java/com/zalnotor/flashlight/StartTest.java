/*
 * Tests app start-up under Robolectric. It drives SplashActivity and checks the launch bookkeeping
 * it writes to a private preferences file. It then idles the main looper to catch the delayed
 * hand-over to MainActivity. Finally it starts MainActivity from the captured intent and checks
 * the bottom bar and the first tab. One method runs the whole sequence, so the second splash
 * launch reads the preferences the first one left.
 */
package com.zalnotor.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnotor.flashlight.ui.activity.MainActivity;
import com.zalnotor.flashlight.ui.activity.SplashActivity;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: SplashActivity records the launch and hands over to MainActivity once. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashRecordsLaunchAndOpensMainActivityOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // These are the same file and keys AppUtils.isAdAllowed reads. After one launch the
        // install date is set and the count is 1.
        SharedPreferences prefs = splash.getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE);
        long installDate = prefs.getLong("android_huawei_install_date", 0);
        assertTrue(installDate > 0);
        assertEquals(1, prefs.getInt("android_huawei_launch_times", 0));

        // Nothing starts at once because the hand-over is posted. It appears only after 600 ms of
        // looper time. The further 2 s of idling shows it is not posted a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second launch keeps the first install date and only raises the count.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(installDate, prefs.getLong("android_huawei_install_date", 0));
        assertEquals(2, prefs.getInt("android_huawei_launch_times", 0));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        // Idling lets posted fragment work finish before the tab texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        collectTexts(activity.bottomNavigationBar, titles);
        System.out.println("Main screen tabs: " + titles);
        assertEquals(4, titles.size());
        assertTrue(activity.currentFragment instanceof FlashLightFragment);
        assertTrue(activity.currentFragment.isVisible());
    }

    /**
     * This is a depth-first walk. A TextView is recorded when it is not GONE and its text is
     * non-empty, and ViewGroups are descended. The titles therefore come out in layout order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() != View.GONE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
