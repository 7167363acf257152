/*
 * Runs one step of a blink sequence. The pattern code decides whether the target's flashing is
 * started or stopped and how long the calling thread then sleeps, so callers run these steps one
 * after another on a worker thread to build on and off timings.
 */
package flashlight.listener;

import controller.BlinkTarget;

public final class BlinkRunnable implements Runnable {

    public final BlinkTarget target;
    public final int pattern;

    public BlinkRunnable(BlinkTarget blinkTarget, int pattern) {
        this.target = blinkTarget;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        try {
            // Codes 1 and 2 start flashing and hold for 200 or 600 ms. Codes 3, 4 and 5 stop it
            // and hold for 200, 600 or 1400 ms. Any other code returns at once.
            if (1 == this.pattern) {
                this.target.startFlashing();
                Thread.sleep(200);
            } else if (2 == this.pattern) {
                this.target.startFlashing();
                Thread.sleep(600);
            } else if (3 == this.pattern) {
                this.target.stopFlashing();
                Thread.sleep(200);
            } else if (4 == this.pattern) {
                this.target.stopFlashing();
                Thread.sleep(600);
            } else if (5 == this.pattern) {
                this.target.stopFlashing();
                Thread.sleep(1400);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
