package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

/**
 * Receives ACTION_BATTERY_CHANGED while the flashlight tab is resumed and shows the battery level
 * and temperature in its info text.
 */
public final class BatteryReceiver extends BroadcastReceiver {

    public final FlashLightFragment fragment;

    public BatteryReceiver(FlashLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The temperature extra is in tenths of a degree Celsius, so 312 is 31.2.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        int percent = scale > 0 ? level * 100 / scale : level;
        fragment.binding.infoText.setText(context.getString(R.string.battery_info, percent, temperature / 10f));
    }

}
