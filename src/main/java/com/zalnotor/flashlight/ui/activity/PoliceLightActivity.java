/*
 * Runs a repeating blink with a looping sound, toggled by the start/stop button. Starting
 * schedules a BlinkTimerTask every 250 ms on a fresh Timer and plays sound 1 on loop, keeping its
 * stream id. Stopping, or leaving the screen, cancels the timer, turns the light off and stops
 * that stream. The stored brightness is applied to the window when the screen opens.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.ActivityPoliceLightBinding;

import flashlight.listener.BlinkTimerTask;
import flashlight.listener.UiMessageHandler;

import java.util.Timer;

import torch.FlashController;
import unnamed.SoundPoolManager;
import util.AppUtils;

public class PoliceLightActivity extends BaseActivity implements View.OnClickListener {
    public Vibrator vibrator;
    public int counter = 0;
    public Timer timer;
    /**
     * True from a start tap until the next stop tap; it picks which half of the toggle runs.
     */
    public boolean enable = false;
    public final UiMessageHandler handler = new UiMessageHandler(0, this);

    public FlashController controller;

    public BlinkTimerTask blinkTask;

    public SoundPoolManager soundPoolManager;
    public ActivityPoliceLightBinding binding;
    public int streamID;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityPoliceLightBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.getRoot());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        String str = AppUtils.getSavedBrightness(this);
        // A stored brightness that is null or not a number throws here and is only logged, leaving
        // the window brightness unchanged.
        try {
            float btFloat = Float.parseFloat(str);
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.screenBrightness = btFloat;
            getWindow().setAttributes(localLayoutParams);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        binding.titleBinding.titleText.setText(this.getResources().getString(R.string.police_light_title));
        controller = new FlashController();
        // The sound holder is a shared static instance built on first use, so later visits reuse
        // the same SoundPool.
        SoundPoolManager manager = SoundPoolManager.instance;
        if (manager == null) {
            manager = new SoundPoolManager(this);
            SoundPoolManager.instance = manager;
        }
        soundPoolManager = manager;
        binding.button.setImageResource(R.mipmap.police_light_start);
        enable = false;
        binding.titleBinding.backButton.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        enable = false;
        if (timer != null) {
            timer.cancel();
        }
        controller.turnOff();
        if (soundPoolManager != null) {
            soundPoolManager.soundPool.stop(streamID);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.image_button) {
            if (!enable) {
                blinkTask = new BlinkTimerTask(this, 0);
                // A cancelled Timer cannot schedule again, so every start needs a new one; the
                // first blink runs at once, then every 250 ms.
                timer = new Timer();
                timer.schedule(blinkTask, 0L, 250L);
                enable = true;
                Log.d("tag", "number 1");
                // A loop count of -1 repeats the sound until stop is called with this stream id,
                // which is why the id is stored.
                streamID = soundPoolManager.soundPool.play(1, 1.0F, 1.0F, 0, -1, 1.0F);
                binding.button.setImageResource(R.mipmap.police_light_stop);
            } else {
                enable = false;
                if (timer != null) {
                    timer.cancel();
                }
                controller.turnOff();
                soundPoolManager.soundPool.stop(streamID);
                binding.button.setImageResource(R.mipmap.police_light_start);
            }
            // A 50 ms vibration confirms both starting and stopping.
            vibrator.vibrate(50L);
        }
    }
}
