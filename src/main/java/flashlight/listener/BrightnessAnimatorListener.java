/*
 * Animator callbacks for the simple screen-brightness activity, chosen by type. Type 0 removes the
 * hint view once its fade ends. Type 1 marks the top bar hidden at the end of a slide, and any
 * other type marks it shown. Both slide types turn taps off from start to end, so a tap cannot
 * begin a second slide midway.
 */
package flashlight.listener;

import android.animation.Animator;
import android.view.View;

import com.zalnotor.flashlight.ui.activity.SimpleScreenBrightnessActivity;

public final class BrightnessAnimatorListener implements Animator.AnimatorListener {

    public final int type;
    public final SimpleScreenBrightnessActivity activity;

    public BrightnessAnimatorListener(SimpleScreenBrightnessActivity simpleScreenBrightnessActivity, int type) {
        this.type = type;
        this.activity = simpleScreenBrightnessActivity;
    }

    /**
     * Cancel and repeat do nothing for any type. A cancelled Animator still reaches
     * onAnimationEnd, and that is where the flags are restored.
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
        switch (this.type) {
            case 0:
                // Type 0 is attached to the hint's alpha fade, so GONE only happens after the
                // alpha reaches 0. After that the hint no longer takes layout space.
                activity.binding.hintView.setVisibility(View.GONE);
                break;
            case 1:
                // barHidden records where the bar is: true after hiding and false after
                // showing. tapsEnabled lets taps through again.
                activity.barHidden = true;
                activity.tapsEnabled = true;
                break;
            default:
                activity.barHidden = false;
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
                break;
            case 1:
                activity.tapsEnabled = false;
                break;
            default:
                activity.tapsEnabled = false;
        }
    }

}
