/*
 * Closes the activity it was built with. type only chooses the class the stored reference is cast
 * to before finish: 0 privacy policy, 1 screen brightness, 2 simple screen brightness, any other
 * value terms.
 */
package flashlight.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.ScreenBrightnessActivity;
import com.zalnotor.flashlight.ui.activity.SimpleScreenBrightnessActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;


    public FinishClickListener(AppCompatActivity privacyPolicyActivity, int type) {
        this.type = type;
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void onClick(final View v) {
        // The cast must match the activity that was passed in, or the click throws
        // ClassCastException. finish itself is the same call in every branch.
        switch (this.type) {
            case 0:
                ((PrivacyPolicyActivity) this.activity).finish();
                break;
            case 1:
                ((ScreenBrightnessActivity) this.activity).finish();
                break;
            case 2:
                ((SimpleScreenBrightnessActivity) this.activity).finish();
                break;
            default:
                ((TermsActivity) this.activity).finish();
        }
    }

}
