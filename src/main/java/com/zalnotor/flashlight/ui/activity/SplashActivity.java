/*
 * Launch screen that on each creation records the first-install time once in a private preferences
 * file and bumps a launch counter there. It then goes edge-to-edge immersive and posts message 1
 * to splashHandler after 600 ms. The back key is swallowed, and on destroy the queued messages of
 * both handlers are dropped.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnotor.flashlight.R;

import flashlight.listener.UiMessageHandler;

import java.util.Date;

public class SplashActivity extends BaseActivity {
    public LinearLayout contentLayout;
    public LinearLayout progressLayout;
    public boolean      isJumped = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UiMessageHandler splashHandler = new UiMessageHandler(2, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        contentLayout = (LinearLayout) findViewById(R.id.splash_content_layout);
        progressLayout = (LinearLayout) findViewById(R.id.splash_progress_layout);
        // A missing key reads as 0, so the install time in epoch milliseconds is only written when
        // none is stored yet.
        if (getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).getLong("android_huawei_install_date", 0) == 0) {
            SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).edit();
            editor.putLong("android_huawei_install_date", new Date().getTime());
            editor.apply();
        }

        // A missing counter reads as 0, so the first launch stores 1, and a stored 4 becomes 5.
        int nLaunchTimes = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).getInt("android_huawei_launch_times", 0) + 1;
        SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).edit();
        editor.putInt("android_huawei_launch_times", nLaunchTimes);
        editor.apply();

        // Hides the navigation bar and lays content out under the system bars; with sticky
        // immersive mode, a swipe brings the bars back only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        contentLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        // splashHandler receives message 1 after 600 ms unless onDestroy removes it first.
        splashHandler.sendEmptyMessageDelayed(1, 600);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash.
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both handlers so no delayed message runs after destroy.
        handler.removeCallbacksAndMessages(null);
        splashHandler.removeCallbacksAndMessages(null);
    }
}
