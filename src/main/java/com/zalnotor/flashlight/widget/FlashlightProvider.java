/*
 * Routes broadcast actions to FlashlightService: the FLASH_ON action starts it, FLASH_OFF or
 * disabling the widget stops it, and a widget update redraws widgets through
 * FlashlightService.updateWidgets using the service's static widgetIds. A null action or a newer
 * platform level returns before any dispatch.
 */
package com.zalnotor.flashlight.widget;

import updater.WidgetUpdater;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class FlashlightProvider extends BroadcastReceiver {

    private static final String TAG =  "FlashlightProvider";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.v(TAG, "Action: " + intent.getAction());
        final String action = intent.getAction();
        // Broadcasts without an action carry nothing to dispatch on, so they are dropped here.
        if (action == null) {
            return;
        }

        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > Build.VERSION_CODES.TIRAMISU) { // API 34 and above: widget actions are ignored
            return;
        }

        Intent serviceIntent = null;
        switch (action) {
            case "androidx.multidex.FLASH_ON":
                serviceIntent = new Intent(context, FlashlightService.class);
                // From API 26 a service started from the background must be started as a
                // foreground service, otherwise the platform throws.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
                break;

            case "androidx.multidex.FLASH_OFF":
                serviceIntent = new Intent(context, FlashlightService.class);
                context.stopService(serviceIntent);
                break;

            case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
                // The widget IDs come from a static field on the service rather than from the
                // update intent's extras.
                FlashlightService.updateWidgets(context, new WidgetUpdater(context), FlashlightService.widgetIds);
                break;
            // The platform sends this action when the last instance of this widget is removed.
            case AppWidgetManager.ACTION_APPWIDGET_DISABLED: {
                Log.d(TAG, "onDisabled");
                serviceIntent = new Intent(context, FlashlightService.class);
                context.stopService(serviceIntent);
                break;
            }

        }
    }

}
