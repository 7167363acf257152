/*
 * Animation listener whose three callbacks do nothing, for animations that need a listener but no
 * reaction.
 */
package flashlight.listener;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public final void onAnimationEnd(final Animation animation) {

    }

    @Override
    public final void onAnimationStart(final Animation animation) {

    }

}
