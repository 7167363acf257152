/*
 * Runs the police-light and SOS screens against a Robolectric camera whose torch "0" starts off.
 * For each screen it checks that starting the signal vibrates or paces the torch and recolours the
 * two panels. It also checks that stopping, or pausing the SOS screen, halts the work and leaves
 * the torch off. The timing checks use real time: await and awaitTorch sleep 5 ms between checks
 * for up to 10 s, and await idles the main looper so that changes posted from background work get
 * applied. TorchRecorder timestamps each torch change for the SOS pattern.
 */
package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.zalnotor.flashlight.R;

import controller.ControllerThread;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.SoundPoolManager;

/** Police light and SOS: the panels and the torch blink while started and stop when stopped or left. */
@RunWith(RobolectricTestRunner.class)
public class SignalScreensTest {
    private CameraManager camera;

    @Before
    public void addCamera() throws Exception {
        camera = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Forces the torch off so every test starts with it dark.
        camera.setTorchMode("0", false);
    }

    @Test
    public void policeLightBlinksWithTorchAndSirenUntilStopped() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("default_brightness", "0.3").commit();
        PoliceLightActivity activity = Robolectric.buildActivity(PoliceLightActivity.class).setup().get();
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // The sound pool belongs to a shared singleton, so playbacks left from earlier work are
        // cleared before the siren is counted.
        ShadowSoundPool sounds = shadowOf(SoundPoolManager.instance.soundPool);
        sounds.clearPlayed();

        activity.binding.button.performClick();
        assertEquals(50, shadowOf(activity.vibrator).getMilliseconds());
        List<ShadowSoundPool.Playback> siren = sounds.getResourcePlaybacks(R.raw.siren);
        assertEquals(1, siren.size());
        // A loop value of -1 makes the sound pool repeat the siren until it is stopped.
        assertEquals(-1, siren.get(0).loop);

        // Ticks alternate: phase 1 red frame, green panel, torch off; phase 0 the other way, torch on.
        await(activity.binding.frameLayout, R.color.police_light_red, activity.binding.contentFrame, R.color.signal_green);
        assertFalse(shadowOf(camera).getTorchMode("0"));
        // Timed from one red phase through a green phase to the next red phase, so these two ticks
        // must take at least 400 ms.
        long start = System.currentTimeMillis();
        await(activity.binding.frameLayout, R.color.signal_green, activity.binding.contentFrame, R.color.police_light_red);
        assertTrue(shadowOf(camera).getTorchMode("0"));
        await(activity.binding.frameLayout, R.color.police_light_red, activity.binding.contentFrame, R.color.signal_green);
        assertTrue(System.currentTimeMillis() - start >= 400);

        ShadowVibrator.reset();
        activity.binding.button.performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertEquals(50, shadowOf(activity.vibrator).getMilliseconds());
        // After stop, the counter must not advance even after 400 ms and a drained main looper,
        // which shows that no tick runs any more.
        int counter = activity.counter;
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counter, activity.counter);
        assertFalse(shadowOf(camera).getTorchMode("0"));

        activity.binding.titleBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sosLightsTheDotsAndDashesUntilPressedAgainOrLeft() throws Exception {
        TorchRecorder torch = TorchRecorder.register(camera);
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class).setup();
        SosActivity activity = controller.get();

        // Dark 1300 ms between repetitions, then S (lit 200, dark 200, ...), dark 500 between letters, O's first dash lit 400.
        torch.onTorchModeChanged("0", false); // state 0 starts at the tap
        activity.binding.button.performClick();
        long[] least = {1300, 200, 200, 200, 200, 200, 500, 400};
        // Eight states need nine changes so that the last one has an end time; even indices are
        // dark and odd ones lit, with 5 ms slack for timer jitter.
        torch.awaitChanges(least.length + 1);
        for (int i = 0; i < least.length; i++) {
            assertEquals("torch state " + i, i % 2, torch.state(i));
            assertTrue("state " + i + " lasted " + torch.lasted(i), torch.lasted(i) >= least[i] - 5);
        }
        // While lit, the panels blink too.
        shadowOf(Looper.getMainLooper()).idle();
        int green = activity.getResources().getColor(R.color.signal_green);
        // Which panel is green depends on the tick this check lands on, so either one passes.
        assertTrue(color(activity.binding.frameLayout) == green || color(activity.binding.contentFrame) == green);

        // Captured before stopping, since a later start puts a new thread in this field.
        ControllerThread thread = activity.sosThread;
        Thread.sleep(50); // stop while the thread sleeps between ticks
        activity.binding.button.performClick();
        // The join is capped at 10 s, so a thread that ignores the stop fails the test instead of
        // hanging it.
        thread.join(10000);
        assertFalse(thread.isAlive());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertFalse(activity.flashing);

        activity.binding.button.performClick();
        awaitTorch(true);
        thread = activity.sosThread;
        Thread.sleep(50);
        // Pausing and stopping the activity, with no button press, must end the second thread in
        // the same way.
        controller.pause().stop();
        thread.join(10000);
        assertFalse(thread.isAlive());
        assertFalse(shadowOf(camera).getTorchMode("0"));

        activity.binding.titleBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private void awaitTorch(boolean on) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(camera).getTorchMode("0") != on && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertEquals(on, shadowOf(camera).getTorchMode("0"));
    }

    /**
     * Colours are resolved through the first view's resources. The loop then polls until both
     * backgrounds match or the 10 s deadline passes, and the asserts after it report any mismatch.
     */
    private static void await(View first, int firstColor, View second, int secondColor) throws InterruptedException {
        int a = first.getResources().getColor(firstColor);
        int b = first.getResources().getColor(secondColor);
        long deadline = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        } while ((color(first) != a || color(second) != b) && System.currentTimeMillis() < deadline);
        assertEquals(a, color(first));
        assertEquals(b, color(second));
    }

    private static int color(View view) {
        // Assumes the background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
