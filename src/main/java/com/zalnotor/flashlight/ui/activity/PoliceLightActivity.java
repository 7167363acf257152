/*
 * Runs a repeating blink with a looping sound, toggled by the start/stop button. Starting
 * schedules a BlinkTask every 250 ms on a fresh Timer and plays sound 1 on loop, keeping its
 * stream id. Stopping, or leaving the screen, cancels the timer, turns the light off and stops
 * that stream. The stored brightness is applied to the window when the screen opens.
 */
package com.zalnotor.flashlight.ui.activity;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotor.flashlight.R;

import java.util.Timer;

import unnamed.ActivityBinding;
import unnamed.BaseActivity;
import unnamed.BlinkTask;
import unnamed.DialogClickListener;
import unnamed.FlashController;
import unnamed.FlashTask;
import unnamed.PrefUtils;
import unnamed.TitleBarBinding;

public class PoliceLightActivity extends BaseActivity implements View.OnClickListener {
    public Vibrator vibrator;
    public int mode = 0;
    public Timer timer;
    /**
     * True from a start tap until the next stop tap; it picks which half of the toggle runs.
     */
    public boolean enable = false;
    public final FlashTask mTask = new FlashTask(this, (byte) 2);

    public FlashController controller;

    public BlinkTask blinkTask;

    public DialogClickListener soundPoolManager;
    public ActivityBinding binding;
    public int streamID;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.primaryView);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        String str = PrefUtils.getBrightness(this);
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
        ((TextView) ((TitleBarBinding) binding.titleBar).titleText).setText(this.getResources().getString(2131755273));
        controller = new FlashController();
        // The sound holder is a shared static instance built on first use, so later visits reuse
        // the same SoundPool.
        DialogClickListener manager = DialogClickListener.instance;
        if (manager == null) {
            manager = new DialogClickListener(this);
            DialogClickListener.instance = manager;
        }
        soundPoolManager = manager;
        ((ImageButton) binding.actionView).setImageResource(2131558461);
        enable = false;
        ((ImageButton) ((TitleBarBinding) binding.titleBar).backButton).setOnClickListener(this);
        ((ImageButton) binding.actionView).setOnClickListener(this);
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
            ((SoundPool) soundPoolManager.soundPool).stop(streamID);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.click_back) {
            finish();
        } else if (id == R.id.btn_start_stop) {
            if (!enable) {
                blinkTask = new BlinkTask(this, (byte) 0);
                // A cancelled Timer cannot schedule again, so every start needs a new one; the
                // first blink runs at once, then every 250 ms.
                timer = new Timer();
                timer.schedule(blinkTask, 0L, 250L);
                enable = true;
                Log.d("tag", "number 1");
                // A loop count of -1 repeats the sound until stop is called with this stream id,
                // which is why the id is stored.
                streamID = ((SoundPool) soundPoolManager.soundPool).play(1, 1.0F, 1.0F, 0, -1, 1.0F);
                ((ImageButton) binding.actionView).setImageResource(2131558462);
            } else {
                enable = false;
                if (timer != null) {
                    timer.cancel();
                }
                controller.turnOff();
                ((SoundPool) soundPoolManager.soundPool).stop(streamID);
                ((ImageButton) binding.actionView).setImageResource(2131558461);
            }
            // A 50 ms vibration confirms both starting and stopping.
            vibrator.vibrate(50L);
        }
    }
}
