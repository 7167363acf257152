/*
 * Turns touch gestures into brightness changes for the simple screen-brightness activity (type 0)
 * or the screen-light fragment (any other type), and casts target to match. The first down fades
 * the hint out once, and vertical scrolls and flings then call the target's brightness method with
 * small or large steps. For the fragment, each down shows the brightness indicator, and a fling
 * that ends on lift schedules a message to hide it one second later. For the activity, a tap
 * slides the top bar in or out, using the flags that BrightnessAnimatorListener keeps.
 */
package flashlight.listener;

import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.listener.AnimationStateListener;

import com.zalnotor.flashlight.ui.activity.SimpleScreenBrightnessActivity;
import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;

public final class BrightnessGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Use 0 for the activity and any other value for the fragment. target must be of the matching
     * class, or the casts throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public BrightnessGestureListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        switch (this.type) {
            case 0:
                // hintHidden is set before the fade starts, so later downs skip this block and the
                // hint fades only once.
                if (!((SimpleScreenBrightnessActivity) this.target).hintHidden) {
                    ((SimpleScreenBrightnessActivity) this.target).hintHidden = true;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(((SimpleScreenBrightnessActivity) this.target).binding.hintView, "alpha", 1f, 0f);
                    anim.setRepeatCount(0);
                    anim.setDuration(1000).start();
                    // Listener type 0 hides the hint view when the fade reaches zero alpha.
                    anim.addListener(new BrightnessAnimatorListener(((SimpleScreenBrightnessActivity) this.target), 0));
                }
                break;
            default:
                if (!((ScreenLightFragment) this.target).hintHidden) {
                    ((ScreenLightFragment) this.target).hintHidden = true;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(((ScreenLightFragment) this.target).binding.hintView, "alpha", 1f, 0f);
                    anim.setRepeatCount(0);
                    anim.setDuration(1000).start();
                    // The fragment's fade end is handled by AnimationStateListener with code 0
                    // instead.
                    anim.addListener(new AnimationStateListener(0, ((ScreenLightFragment) this.target)));
                }
                // Every down shows the indicator again if it was hidden. The delayed message sent
                // from onFling is what hides it.
                if (((ScreenLightFragment) this.target).binding.brightnessIndicator.getVisibility() == View.INVISIBLE) {
                    ((ScreenLightFragment) this.target).binding.brightnessIndicator.setVisibility(View.VISIBLE);
                }
        }
        return super.onDown(e);
    }

    @Override
    public final boolean onFling(final MotionEvent first, final MotionEvent second, final float velocityX, final float velocityY) {
        switch (this.type) {
            case 0:
                // Screen Y grows downward, so a positive distance is a downward swipe and lowers
                // brightness. A fling steps by 210 and a scroll by 5, and moves within 5 px do
                // nothing. first may be null, and then the fling is left unconsumed.
                if (first == null) {
                    return false;
                }
                float dis = second.getY() - first.getY();
                if (dis > 5) {
                    ((SimpleScreenBrightnessActivity) this.target).adjustBrightness(-210);
                } else if (dis < -5) {
                    ((SimpleScreenBrightnessActivity) this.target).adjustBrightness(210);
                }
                break;
            default:
                if (first == null) {
                    return false;
                }
                // Uses the same thresholds as type 0. A fling from y=300 to y=100 gives dis=-200
                // and raises brightness by 210.
                dis = second.getY() - first.getY();
                if (dis > 5) {
                    ((ScreenLightFragment) this.target).changeBrightness(-210);
                } else if (dis < -5) {
                    ((ScreenLightFragment) this.target).changeBrightness(210);
                }
                // 处理抬起时的操作
                if (second.getAction() == MotionEvent.ACTION_UP) {
                    // 使用延迟消息处理一秒后的操作
                    ((ScreenLightFragment) this.target).hideIndicatorHandler.sendEmptyMessageDelayed(1, 1000);
                }
        }
        // Both types report the fling as consumed whenever first is present.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (this.type) {
            case 0:
                // Ignored while tapsEnabled is false, which BrightnessAnimatorListener sets
                // during a bar slide. barHidden true means the bar is hidden, so it slides
                // back down. Otherwise it slides up by its own height.
                if (((SimpleScreenBrightnessActivity) this.target).tapsEnabled) {
                    if (((SimpleScreenBrightnessActivity) this.target).barHidden) {
                        // Starts at minus the bar's height, fully above its place, and ends at 0,
                        // its laid-out position. Listener type 2 clears barHidden when the slide
                        // ends.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(((SimpleScreenBrightnessActivity) this.target).binding.topBar, "translationY", -((SimpleScreenBrightnessActivity) this.target).binding.topBar.getHeight(), 0);
                        anim.addListener(new BrightnessAnimatorListener(((SimpleScreenBrightnessActivity) this.target), 2));
                        anim.setDuration(500).start();
                        anim.setRepeatCount(0);
                    } else {
                        // Slides the other way, from 0 to minus the height. Listener type 1 sets
                        // barHidden when the slide ends.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(((SimpleScreenBrightnessActivity) this.target).binding.topBar, "translationY", 0, -((SimpleScreenBrightnessActivity) this.target).binding.topBar.getHeight());
                        anim.addListener(new BrightnessAnimatorListener(((SimpleScreenBrightnessActivity) this.target), 1));
                        anim.setDuration(500).start();
                        anim.setRepeatCount(0);
                    }
                }
            default:
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public final boolean onScroll(final MotionEvent first, final MotionEvent second, final float disX, final float disY) {
        switch (this.type) {
            case 0:
                // The step here is only 5, but onScroll fires many times in one drag and dis is
                // always measured from the first down. A finger held 100 px below its start keeps
                // lowering brightness by 5 on each callback.
                if (first == null) {
                    return false;
                }
                float dis = second.getY() - first.getY();
                if (dis > 5) {
                    ((SimpleScreenBrightnessActivity) this.target).adjustBrightness(-5);
                } else if (dis < -5) {
                    ((SimpleScreenBrightnessActivity) this.target).adjustBrightness(5);
                }
                break;
            default:
                if (first == null) {
                    return false;
                }
                dis = second.getY() - first.getY();
                if (dis > 5) {
                    ((ScreenLightFragment) this.target).changeBrightness(-5);
                } else if (dis < -5) {
                    ((ScreenLightFragment) this.target).changeBrightness(5);
                }
        }
        // Scrolls are always reported consumed unless first is null.
        return true;
    }

}
