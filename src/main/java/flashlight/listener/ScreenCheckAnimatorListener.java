package flashlight.listener;

import android.animation.Animator;

import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;

/**
 * Keeps the activity's tap lock in step with bar animations. locked is false from start to end, so
 * taps are ignored mid-animation.
 */
public final class ScreenCheckAnimatorListener implements Animator.AnimatorListener {

    public final int type;
    public final ScreenCheckActivity activity;

    public ScreenCheckAnimatorListener(ScreenCheckActivity screenCheckActivity, int type) {
        this.type = type;
        this.activity = screenCheckActivity;
    }

    private void onFadeStart(final Animator animator) {

    }

    private void onFadeEnd(final Animator animator) {

    }

    private void onSlideStart(final Animator animator) {

    }

    private void onSlideEnd(final Animator animator) {

    }

    /**
     * The Animator also calls onAnimationEnd after a cancel, so the lock is restored either way.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.type) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Both types lock again at the end. Type 0 sets pendingChange and any other type clears
        // it, which decides what the next tap does.
        switch (this.type) {
            case 0:
                activity.pendingChange = true;
                activity.locked = true;
                break;
            default:
                activity.pendingChange = false;
                activity.locked = true;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.type) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.type) {
            case 0:
                activity.locked = false;
                break;
            default:
                activity.locked = false;
        }
    }

}
