/*
 * Does the UI side of several screens, chosen by type and message what. Type 0 paints police-light
 * colours and switches the controller's light, 1 paints SOS colours, 2 leaves the splash screen, 3
 * hides the screen-light brightness indicator, and other types refresh a CallbackHolder. target is
 * cast according to type, so it must be of the matching class. The police and SOS cases receive
 * the alternating 0/1 phase that BlinkTimerTask posts, so the colours swap back and forth on each
 * tick.
 */
package flashlight.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.activity.MainActivity;
import com.zalnotor.flashlight.ui.activity.PoliceLightActivity;
import com.zalnotor.flashlight.ui.activity.SosActivity;
import com.zalnotor.flashlight.ui.activity.SplashActivity;
import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;

import callback.CallbackHolder;

public final class UiMessageHandler extends Handler {

    public final int type;
    public final Object target;


    public UiMessageHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void handleMessage(final Message msg) {
        switch (this.type) {
            case 0:
                // what 0 puts green outside and red inside with the light on. what 1 swaps the
                // colours and turns the light off, so each timer tick toggles both the screen and
                // the light. Any other value changes nothing.
                int i = msg.what;
                PoliceLightActivity policeLightActivity = (PoliceLightActivity) target;
                if (i == 0) {
                    policeLightActivity.binding.frameLayout.setBackgroundColor(policeLightActivity.getResources().getColor(R.color.signal_green));
                    policeLightActivity.binding.contentFrame.setBackgroundColor(policeLightActivity.getResources().getColor(R.color.police_light_red));
                    policeLightActivity.controller.turnOn(policeLightActivity);
                } else if (i == 1) {
                    policeLightActivity.binding.frameLayout.setBackgroundColor(policeLightActivity.getResources().getColor(R.color.police_light_red));
                    policeLightActivity.binding.contentFrame.setBackgroundColor(policeLightActivity.getResources().getColor(R.color.signal_green));
                    policeLightActivity.controller.turnOff();
                }
                break;
            case 1:
                i = msg.what;
                SosActivity sosActivity = (SosActivity) target;
                // Does the same swap as the police case, with white in place of red, and leaves
                // the light untouched.
                if (i == 0) {
                    sosActivity.binding.frameLayout.setBackgroundColor(sosActivity.getResources().getColor(R.color.signal_green));
                    sosActivity.binding.contentFrame.setBackgroundColor(sosActivity.getResources().getColor(R.color.white));
                } else if (i == 1) {
                    sosActivity.binding.frameLayout.setBackgroundColor(sosActivity.getResources().getColor(R.color.white));
                    sosActivity.binding.contentFrame.setBackgroundColor(sosActivity.getResources().getColor(R.color.signal_green));
                }
                break;
            case 2:
                SplashActivity splashActivity = (SplashActivity) target;
                if (msg.what == 1) {
                    // isJumped makes sure MainActivity is started at most once even if a second
                    // message arrives.
                    if (!splashActivity.isJumped) {
                        Intent intent = new Intent(splashActivity, MainActivity.class);
                        splashActivity.startActivity(intent);
                        // finish removes the splash screen from the back stack, so pressing back
                        // from MainActivity does not return to it.
                        splashActivity.finish();
                        splashActivity.isJumped = true;
                    }
                }
                break;
            case 3:
                ScreenLightFragment screenLightFragment = (ScreenLightFragment) target;
                // Only what 1 hides the indicator. INVISIBLE keeps its layout space, and the
                // fragment's next down makes it VISIBLE again.
                if (msg.what == 1) {
                    screenLightFragment.binding.brightnessIndicator.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                i = msg.what;
                CallbackHolder callbackHolder = (CallbackHolder) target;
                if (i == 0) {
                    // what 0 asks the holder to refresh. Values other than 0 and 1 are ignored.
                    callbackHolder.refresh();
                } else if (i == 1) {
                    throw new NullPointerException();
                }
                break;
        }
    }

}
