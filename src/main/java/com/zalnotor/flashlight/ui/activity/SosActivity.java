/*
 * SOS screen that toggles a blinking torch from its image button. A tap starts a ControllerThread
 * that is given this activity as its BlinkTarget. The BlinkTarget callbacks startFlashing and
 * stopFlashing drive the torch and a 250 ms BlinkTimerTask timer. The flashing flag, the thread's
 * running flag, the timer and the FlashController are shared by these callbacks, the click handler
 * and onStop; each of the last two switches the torch off and cancels the timer when stopping.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.ActivityPoliceLightBinding;

import controller.BlinkTarget;
import controller.ControllerThread;

import flashlight.listener.BlinkTimerTask;
import flashlight.listener.UiMessageHandler;

import torch.FlashController;

import util.AppUtils;

import java.util.Timer;

public class SosActivity extends BaseActivity implements BlinkTarget, View.OnClickListener {
    /**
     * volatile, so a write from one thread is seen at once by reads on another.
     */
    public volatile boolean flashing = false;
    public ActivityPoliceLightBinding binding;
    public Timer          timer;
    public BlinkTimerTask timerTask;
    public FlashController flashController;
    public int       mode       = 0;
    public final UiMessageHandler handler = new UiMessageHandler(1, this);
    public Vibrator   vibrator;
    public ControllerThread sosThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPoliceLightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // A missing or unparsable saved brightness leaves the window at its default level; the
        // exception is only printed.
        final String brightnessSaved = AppUtils.getSavedBrightness(SosActivity.this);
        try {
            float brightness = Float.parseFloat(brightnessSaved);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = brightness;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.titleBinding.titleText.setText(getResources().getString(R.string.SOS));
        binding.contentFrame.setBackgroundColor(getResources().getColor(R.color.white));
        binding.frameLayout.setBackgroundColor(getResources().getColor(R.color.sos_mask_background_color));
        flashController = new FlashController();

        binding.button.setImageResource(R.drawable.sos_button);
        flashing = false;

        // All four views share onClick, which tells them apart by view ID.
        binding.titleBinding.backButton.setOnClickListener(this);
        binding.contentFrame.setOnClickListener(this);
        binding.frameLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Clears the thread's running flag and drops every queued message of handler so none is
        // handled after the activity is gone.
        if (sosThread != null) {
            sosThread.running = false;
        }
        // Drop pending handler messages
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onStop() {
        // Leaving the screen stops the thread, torch and timer and resets the icon and flag, so
        // coming back shows the idle state.
        if (sosThread != null) {
            sosThread.running = false;
        }
        if (flashController != null) {
            flashController.turnOff();
        }
        if (timer != null) {
            timer.cancel();
        }


        flashing = false;
        binding.button.setImageResource(R.drawable.sos_button);

        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes the activity; clicks on voluem_layout and frame_layout are consumed
            // with no effect.
            case R.id.back_button:
                finish();
                break;
            case R.id.voluem_layout:
            case R.id.frame_layout:
                break;
            case R.id.image_button:
                // Starting: any earlier thread's running flag is cleared and the torch is switched
                // off before a fresh ControllerThread starts.
                if (!flashing) {
                    binding.button.setImageResource(R.drawable.sos_light_button);
                    if (sosThread != null) {
                        sosThread.running = false;
                    }

                    flashController.turnOff();

                    sosThread = new ControllerThread(SosActivity.this);
                    sosThread.start();
                    flashing = true;
                } else {
                    binding.button.setImageResource(R.drawable.sos_button);
                    // Stopping: the thread reference is dropped, so the next start always builds a
                    // new thread.
                    if (sosThread != null) {
                        sosThread.running = false;
                        sosThread = null;
                    }
                    flashController.turnOff();
                    if (timer != null) {
                        timer.cancel();
                    }
                    flashing = false;
                }

                // A 50 ms vibration confirms each toggle.
                vibrator.vibrate(50);
                break;
        }
    }

    @Override
    public void startFlashing() {
        flashing = true;
        timerTask = new BlinkTimerTask(SosActivity.this, 1);

        timer = new Timer();
        timer.schedule(timerTask, 0, 250);

        flashController.turnOn(SosActivity.this);
    }

    @Override
    public void stopFlashing() {
        flashing = true;
        if (timer != null) {
            timer.cancel();
        }
        flashController.turnOff();

    }
}
