package flashlight.listener;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;

/**
 * A press and release with under 50 px of horizontal travel counts as a tap. Returning false means
 * the event is never consumed here.
 */
public final class ScreenCheckTouchListener implements View.OnTouchListener {

    public final ScreenCheckActivity activity;

    public ScreenCheckTouchListener(ScreenCheckActivity screenCheckActivity) {
        this.activity = screenCheckActivity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.binding.pagerGroup.getVisibility() != View.GONE) {
                    activity.binding.pagerGroup.setVisibility(View.GONE);
                }
                activity.initialX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float finalX = event.getX();
                boolean clicked = Math.abs(finalX - activity.initialX) < 50;
                // Taps are ignored while tapsEnabled is false, which it is for as long as a bar
                // animation runs.
                if (!clicked || !activity.tapsEnabled) {
                    break;
                }
                // titleHidden true slides the top bar down from above its own height, and
                // listener type 1 then clears titleHidden. Otherwise hideGuide handles the tap.
                if (activity.titleHidden) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(activity.binding.titleLayout, "translationY", -activity.binding.titleLayout.getHeight(), 0);
                    anim.addListener(new ScreenCheckAnimatorListener(activity, 1));
                    anim.setDuration(500).start();
                } else {
                    activity.hideGuide();
                }
        }
        return false;
    }

}
