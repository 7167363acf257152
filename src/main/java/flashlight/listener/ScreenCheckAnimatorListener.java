package flashlight.listener;

import android.animation.Animator;

import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;

/**
 * Keeps the activity's tapsEnabled flag in step with bar animations. It is false from start to
 * end, so taps are ignored mid-animation.
 */
public final class ScreenCheckAnimatorListener implements Animator.AnimatorListener {

    public final int type;
    public final ScreenCheckActivity activity;

    public ScreenCheckAnimatorListener(ScreenCheckActivity screenCheckActivity, int type) {
        this.type = type;
        this.activity = screenCheckActivity;
    }

    /**
     * The Animator also calls onAnimationEnd after a cancel, so taps are enabled again either way.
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
        // Both types re-enable taps at the end. Type 0 sets titleHidden and any other type clears
        // it, which decides what the next tap does.
        switch (this.type) {
            case 0:
                activity.titleHidden = true;
                activity.tapsEnabled = true;
                break;
            default:
                activity.titleHidden = false;
                activity.tapsEnabled = true;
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
                activity.tapsEnabled = false;
                break;
            default:
                activity.tapsEnabled = false;
        }
    }

}
