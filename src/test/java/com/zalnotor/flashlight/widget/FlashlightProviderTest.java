/*
 * Robolectric tests of the home-screen widget. Two widget ids are bound to FlashlightProvider, and
 * broadcasts and taps on each widget's toggle reach the provider. The tests then check the torch
 * mode of camera "0", which service start or stop was requested, and the state text on each
 * widget. A requested service does not run by itself here, so the test creates and destroys
 * FlashlightService from the started intent. Build.VERSION.SDK_INT is a static field, so each test
 * that sets it restores it in finally for the tests that follow.
 */
package com.zalnotor.flashlight.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.zalnotor.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home-screen widget: broadcasts to FlashlightProvider switch the torch through FlashlightService.
 * The provider acts only up to API 33, so the widget jobs run with Build.VERSION.SDK_INT set to 33.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashlightProviderTest {
    private Application app;
    private CameraManager camera;
    private ShadowAppWidgetManager widgets;
    private final int[] widgetIds = {41, 42};

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" must exist for its torch mode to be set and read back.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The info names FlashlightProvider and widget_layout, so both bound ids render that
        // layout once an update is applied.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, FlashlightProvider.class);
        info.initialLayout = R.layout.widget_layout;
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        for (int id : widgetIds) {
            widgets.addBoundWidget(id, info);
        }
        // torchOn is static and outlives a single test, so it is reset to make each test start
        // with the torch off.
        FlashlightService.torchOn = false;
    }

    private void send(String action) {
        // The explicit intent goes straight to the provider; idling lets the provider and any work
        // it posts run before the checks.
        app.sendBroadcast(new Intent(app, FlashlightProvider.class).setAction(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapWidget(int id) {
        // The click fires the toggle's pending intent, as a tap on the placed widget would.
        widgets.getViewFor(id).findViewById(R.id.widget_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String widgetState(int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_state)).getText().toString();
    }

    @Test
    public void placedWidgetsTurnTheTorchOnAndOff() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            send(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            assertEquals("OFF", widgetState(41));
            assertEquals("OFF", widgetState(42));

            // Tapping widget 42 only requests the service. Once the service is created from that
            // request, the torch turns on, a foreground notification is posted and both widgets
            // read ON.
            tapWidget(42);
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(FlashlightService.class.getName(), started.getComponent().getClassName());
            ServiceController<FlashlightService> service = Robolectric.buildService(FlashlightService.class, started).create();
            assertTrue(shadowOf(camera).getTorchMode("0"));
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            assertEquals("ON", widgetState(41));
            assertEquals("ON", widgetState(42));

            // Tapping the other widget asks to stop the same service, and destroying it turns the
            // torch off and sets the widgets back to OFF.
            tapWidget(41);
            assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            service.destroy();
            assertFalse(shadowOf(camera).getTorchMode("0"));
            assertEquals("OFF", widgetState(42));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void disabledStopsTheService() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            send(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
            assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aboveApi33EveryActionIsIgnored() {
        send(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        send("androidx.multidex.FLASH_ON");
        send(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        assertNull(widgets.getViewFor(41));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
    }
}
