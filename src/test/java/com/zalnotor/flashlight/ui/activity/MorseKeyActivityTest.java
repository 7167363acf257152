package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;

import com.zalnotor.flashlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/** Morse key: text and Morse convert both ways; the Morse field is played on the torch step by step. */
@RunWith(RobolectricTestRunner.class)
public class MorseKeyActivityTest {

    @Test
    public void sendPlaysMorseOnTorchAndFlashKeyOffCancelsIt() throws Exception {
        CameraManager camera = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        TorchRecorder torch = TorchRecorder.register(camera);
        ActivityController<MorseKeyActivity> controller = Robolectric.buildActivity(MorseKeyActivity.class).setup();
        MorseKeyActivity activity = controller.get();

        activity.binding.textInput.setText("SOS");
        activity.binding.sendKey.performClick();
        assertEquals("... --- ...", activity.binding.morseInput.getText().toString());
        // 3 letters of 3 symbols: 9 signals, 6 gaps inside letters, 2 between letters, 1 after the word.
        assertEquals(18, activity.morseTasks.size());

        // Steps 1 3 1 3 1 4 2: on 200, off 200, on 200, off 200, on 200, off 600, then the dash goes on.
        torch.awaitChanges(7);
        activity.binding.flashKey.performClick();
        long[] gaps = {200, 200, 200, 200, 200, 600};
        for (int i = 0; i < 7; i++) {
            assertEquals("torch change " + i, i % 2 == 0 ? 1 : 0, torch.state(i));
        }
        for (int i = 0; i < gaps.length; i++) {
            assertTrue("step " + i + " lasted " + torch.lasted(i), torch.lasted(i) >= gaps[i] - 5);
        }

        // Flash key off: the running dash and every queued step are cancelled, the torch goes off.
        int cancelled = 0;
        for (int i = 0; i < activity.morseTasks.size(); i++) {
            cancelled += activity.morseTasks.get(i).isCancelled() ? 1 : 0;
        }
        assertEquals(12, cancelled);
        Thread.sleep(300);
        assertEquals(8, torch.size());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertEquals(activity.getString(R.string.morse_flash_off), activity.binding.flashKey.getText().toString());

        // With the flash key off, send still converts but queues nothing.
        activity.binding.textInput.setText("E");
        activity.binding.sendKey.performClick();
        assertEquals(".", activity.binding.morseInput.getText().toString());
        assertEquals(18, activity.morseTasks.size());

        activity.binding.titleBar.backButton.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(activity.morseExecutor.isShutdown());
    }

    @Test
    public void conversionRules() {
        MorseKeyActivity activity = Robolectric.buildActivity(MorseKeyActivity.class).setup().get();
        activity.binding.flashKey.performClick();

        // Both empty: only the toast.
        activity.binding.sendKey.performClick();
        assertEquals(activity.getString(R.string.morse_empty_input), ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.binding.textInput.getText().toString() + activity.binding.morseInput.getText());

        // Morse -> text: three spaces split words, one space splits letters.
        activity.binding.morseInput.setText("-- --- .-. ... .   -.- . -.--");
        activity.binding.sendKey.performClick();
        assertEquals("MORSE KEY ", activity.binding.textInput.getText().toString());

        // Both filled: the text wins and overwrites the Morse field.
        activity.binding.textInput.setText("sos hi");
        activity.binding.sendKey.performClick();
        assertEquals("sos hi", activity.binding.textInput.getText().toString());
        assertEquals("... --- ...   .... ..", activity.binding.morseInput.getText().toString());
    }

}
