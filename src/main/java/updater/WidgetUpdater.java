package updater;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.widget.FlashlightProvider;

/**
 * Builds the widget's views: the toggle shows whether the torch is on, and a tap sends the other
 * action (FLASH_OFF when on, FLASH_ON when off) to FlashlightProvider.
 */
public class WidgetUpdater {
    public final Context context;

    public WidgetUpdater(Context context) {
        this.context = context;
    }

    public RemoteViews build(boolean torchOn) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        views.setImageViewResource(R.id.widget_toggle, torchOn ? R.drawable.widget_flash_on : R.drawable.widget_flash_off);
        views.setTextViewText(R.id.widget_state, context.getString(torchOn ? R.string.widget_on : R.string.widget_off));
        Intent intent = new Intent(context, FlashlightProvider.class)
                .setAction(torchOn ? "androidx.multidex.FLASH_OFF" : "androidx.multidex.FLASH_ON");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_toggle, pendingIntent);
        return views;
    }
}
