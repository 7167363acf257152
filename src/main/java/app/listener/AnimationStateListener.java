/*
 * Animator listener that acts only when an animation ends; the cancel, repeat and start callbacks
 * do nothing. The type given at construction picks the action, and only type 0 has one, so a
 * listener built with any other type changes nothing.
 */
package app.listener;

import android.animation.Animator;
import android.view.View;

import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;

/**
 * Follows the animations of ScreenLightFragment: type 0 is the hint fade, whose end takes the
 * hint out of layout.
 */
public final class AnimationStateListener implements Animator.AnimatorListener {

    public final int type;
    public final ScreenLightFragment fragment;

    public AnimationStateListener(int type, ScreenLightFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.type) {
            case 0:
                // GONE rather than INVISIBLE, so the faded hint stops taking space in the layout;
                // fragment.binding is read when the animation ends, so the binding must still
                // exist then.
                fragment.binding.hintView.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

}
