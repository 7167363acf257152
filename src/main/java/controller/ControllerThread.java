/*
 * Runs a daemon loop that alternately calls stopFlashing and startFlashing on a BlinkTarget and
 * sleeps a set time after each call, making an 18-tick pattern that repeats. The loop checks the
 * volatile running flag on each tick, so clearing it from another thread ends the thread on its
 * next pass. Any exception also ends the thread, including an interrupt during sleep.
 */
package controller;

import android.util.Log;

public final class ControllerThread extends Thread {
    /**
     * Written by other threads and read at the top of each tick; once false, run returns.
     */
    public volatile boolean running = true;
    public final BlinkTarget callback;
    public ControllerThread(BlinkTarget callback) {
        super(ControllerThread.class.getSimpleName());
        setDaemon(true);
        this.callback = callback;
    }
    @Override
    public final void run() {
        super.run();
        int time = 0;
        for (;;) {
            try {
                if (running) {
                    // Keeps the counter in 0..17, so after tick 17 the increment gives 18, which
                    // wraps to 0 and restarts the pattern.
                    time %= 18;
                    Log.e("controller", "time:" + time);
                    // Even ticks are the pauses and call stopFlashing, odd ticks are the dots and
                    // dashes and call startFlashing, nine of each per cycle.
                    int part = time % 2;
                    if (part == 0) {
                        if (callback != null) {
                            callback.stopFlashing();
                        }
                    } else {
                        if (callback != null) {
                            callback.startFlashing();
                        }
                    }
                    // Tick 0 pauses 1300 ms. Ticks 6 and 12 pause 500 ms. Odd ticks 7, 9 and 11
                    // last 400 ms. Every other tick takes 200 ms.
                    if (time == 0) {
                        Log.e("controller", "sleep:1300");
                        sleep(1300);
                    } else if (time == 6 || time == 12) {
                        Log.e("controller", "sleep:500");
                        sleep(500);
                    } else {
                        if (time != 7 && time != 9 && time != 11) {
                            Log.e("controller", "sleep:200");
                            sleep(200);
                        } else {
                            Log.e("controller", "sleep:400");
                            sleep(400);
                        }
                    }
                    time++;
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

}
