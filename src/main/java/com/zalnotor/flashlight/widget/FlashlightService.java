package com.zalnotor.flashlight.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zalnotor.flashlight.R;

import torch.FlashController;
import updater.WidgetUpdater;

/**
 * Keeps the camera torch on while it runs (FlashlightProvider starts it in the foreground on
 * FLASH_ON and stops it on FLASH_OFF) and turns it off when stopped; the widgets show the state.
 */
public class FlashlightService extends Service {
    private static final String CHANNEL_ID = "flashlight";
    private static final int NOTIFICATION_ID = 1;

    /** Ids of the app's widgets, as AppWidgetManager last listed them in updateWidgets. */
    public static int[] widgetIds = new int[0];
    /** True while the service keeps the torch on. */
    public static boolean torchOn = false;

    public FlashController torch;

    /**
     * Shows the current torch state on the app's widgets. The ids are listed anew from
     * AppWidgetManager, so widgets placed before the service ever ran are served too.
     */
    public static void updateWidgets(Context context, WidgetUpdater updater, int[] ids) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        widgetIds = manager.getAppWidgetIds(new ComponentName(context, FlashlightProvider.class));
        if (widgetIds.length == 0) {
            return;
        }
        manager.updateAppWidget(widgetIds, updater.build(torchOn));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        torch = new FlashController();
        torch.turnOn(this);
        torchOn = true;
        refreshWidgets();
    }

    @Override
    public void onDestroy() {
        torch.turnOff();
        torchOn = false;
        stopForeground(true);
        refreshWidgets();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void refreshWidgets() {
        updateWidgets(this, new WidgetUpdater(this), widgetIds);
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.flashlight), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.widget_flash_on)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.widget_flash_on_text))
                .setOngoing(true)
                .build();
    }
}
