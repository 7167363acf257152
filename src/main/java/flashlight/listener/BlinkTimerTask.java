/*
 * Flips a 0/1 phase field on a police-light or SOS activity and posts the new phase to that
 * activity's handler. The timer thread only changes the field, and the handler does the drawing.
 * Type 0 selects the police-light activity and every other value selects the SOS one.
 */
package flashlight.listener;

import android.os.Message;

import com.zalnotor.flashlight.ui.activity.BaseActivity;
import com.zalnotor.flashlight.ui.activity.PoliceLightActivity;
import com.zalnotor.flashlight.ui.activity.SosActivity;

import java.util.TimerTask;

public final class BlinkTimerTask extends TimerTask {

    public final int type;
    public final BaseActivity activity;


    public BlinkTimerTask(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void run() {

        switch (type) {
            case 0:
                Message message = Message.obtain();
                // Flips counter: 0 becomes 1 and anything else becomes 0. The new value is also
                // the message's what, so successive ticks post 1, 0, 1 and so on.
                int i = ((PoliceLightActivity) activity).counter == 0 ? 1 : 0;
                ((PoliceLightActivity) activity).counter = i;
                message.what = i;
                ((PoliceLightActivity) activity).handler.sendMessage(message);
                break;
            default:
                message = Message.obtain();
                int mode = (((SosActivity) activity).mode == 0) ? 1 : 0;
                ((SosActivity) activity).mode = mode;
                message.what = mode;
                ((SosActivity) activity).handler.sendMessage(message);
        }
    }

}
