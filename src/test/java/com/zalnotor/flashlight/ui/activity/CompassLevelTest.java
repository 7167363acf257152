/*
 * Tests the compass and level screens under Robolectric. Shadow accelerometer and magnetometer
 * sensors are registered, and readings are pushed straight to the listeners. The tests then read
 * the heading text, the dial's rotation animation and the bubble positions. FLAT, NORTH and EAST
 * are fixed gravity and field vectors, and tilt builds gravity for a chosen pitch and roll.
 * Further tests cover the missing-sensor dialog and the launch button, whose action depends on
 * whether a package is installed and on the channel meta-data.
 */
package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.zalnotor.flashlight.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import util.AppUtils;

/** Compass and level: sensor readings turn into a heading and into pitch/roll bubbles. */
@RunWith(RobolectricTestRunner.class)
public class CompassLevelTest {
    /**
     * Gravity in m/s². FLAT puts all of it on z, as for a phone lying face up.
     */
    private static final float G = 9.81f;
    private static final float[] FLAT = {0, 0, G};
    /** Earth's field for a phone lying flat with its top to the north (north along y, pointing down). */
    private static final float[] NORTH = {0, 22, -40};
    /** The same field once the phone's top is turned to the east: north is now to its left. */
    private static final float[] EAST = {-22, 0, -40};

    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * This must run before the activity is built so the screen finds both sensors. The
     * missing-sensor test builds screens without calling it and expects the dialog.
     */
    private ShadowSensorManager addSensors() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        return sensors;
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float[] values) {
        send(sensors, sensor, values, 1);
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float[] values, int times) {
        for (int i = 0; i < times; i++) {
            // Each event gets its own copy of the values, so a listener that changes its array
            // cannot alter the shared constant arrays used by later events.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values.clone()).build());
        }
    }

    /** The dial's angle in degrees at the given fraction of its rotation animation (past 1: the end). */
    private static float dialRotation(CompassActivity compass, float fraction) {
        // The start time is fixed at 0, so the transformation is sampled at fraction × duration. A
        // 2D rotation matrix holds cos in m[0] and sin in m[3], so atan2 returns the angle. For
        // example, a −90° rotation gives m[0]=0 and m[3]=−1, and atan2 gives −90.
        Animation rotation = compass.backgroundView.getAnimation();
        Transformation t = new Transformation();
        rotation.setStartTime(0);
        rotation.getTransformation((long) (rotation.getDuration() * fraction), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return (float) Math.toDegrees(Math.atan2(m[3], m[0]));
    }

    @Test
    public void compassTurnsReadingsIntoHeadingAndDialRotation() {
        ShadowSensorManager sensors = addSensors();
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertTrue(sensors.hasListener(compass.sensorListener, magnetometer));
        assertTrue(sensors.hasListener(compass.sensorListener, accelerometer));
        assertEquals(R.drawable.yellow_orange_bg, shadowOf(compass.backgroundView.getBackground()).getCreatedFromResId());

        // 300 readings of each let the low-pass filter settle on the steady values before anything
        // is asserted.
        send(sensors, accelerometer, FLAT, 300);
        send(sensors, magnetometer, NORTH, 300);
        assertEquals("North 0°", compass.headingText.getText().toString());
        assertEquals(0f, dialRotation(compass, 2), 0.5f);
        // The readings pass a low-pass filter: one reading turns the heading a little, a few hundred reach east.
        send(sensors, magnetometer, EAST);
        assertEquals("North 2°", compass.headingText.getText().toString());
        send(sensors, magnetometer, EAST, 300);
        assertEquals("East 90°", compass.headingText.getText().toString());
        // A heading of 90° turns the dial to −90°, the opposite sense, so the dial's north stays
        // on geographic north.
        assertEquals(-90f, dialRotation(compass, 2), 0.5f);

        compass.findViewById(R.id.back_btn).performClick();
        // The back button finishes the screen.
        assertTrue(compass.isFinishing());
    }

    @Test
    public void compassDialTurnsTheShortWayAcrossNorth() {
        ShadowSensorManager sensors = addSensors();
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        send(sensors, accelerometer, FLAT, 300);
        // The top turned 10° west of north, then 10° east: the heading passes from 359.x to 0.x.
        send(sensors, magnetometer, new float[] {3.82f, 21.67f, -40}, 300);
        assertTrue(compass.azimuth > 345 && compass.azimuth < 355);
        // Readings go in one at a time, and the loop stops as soon as the filtered azimuth wraps
        // from about 350 to a small value. The limit of 300 only stops it from running forever.
        for (int i = 0; i < 300 && compass.azimuth > 180; i++) {
            send(sensors, magnetometer, new float[] {-3.82f, 21.67f, -40});
        }
        assertTrue(compass.azimuth < 5);
        // Half-way through that step the dial stands near north, not half a turn away.
        assertEquals(0f, dialRotation(compass, 0.5f), 2f);
    }

    @Test
    public void chineseMainlandLocalePicksTheOtherBackground() {
        // The default locale is restored in finally so later tests in the same JVM do not run
        // under Locale.CHINA. create() is enough because only the background is read.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).create().get();
            assertEquals(R.drawable.green_blue_bg, shadowOf(compass.backgroundView.getBackground()).getCreatedFromResId());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void levelShowsPitchAndRollOnChangesOfTwoDegreesAndMovesBubbles() {
        ShadowSensorManager sensors = addSensors();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // The level registers the activity itself as listener, whereas the compass registers its
        // sensorListener field.
        assertTrue(sensors.hasListener(level, accelerometer));
        send(sensors, magnetometer, NORTH);
        send(sensors, accelerometer, FLAT);
        assertEquals("0°", level.pitchText.getText().toString());
        // The starting positions are copied into a new PointF and plain floats, so the later
        // comparisons still hold the old values even if the views update the same PointF in place.
        PointF bubble = new PointF(level.levelView.bubblePosition.x, level.levelView.bubblePosition.y);
        float horizontal = level.horizontalLevelView.bubblePosition.x;
        float vertical = level.verticalLevelView.bubblePosition.y;

        // Top edge raised by 30.5° and right side lowered by 20.5°.
        send(sensors, accelerometer, tilt(30.5, 20.5));
        assertEquals("-30°", level.pitchText.getText().toString());
        assertEquals("20°", level.rollText.getText().toString());
        assertNotEquals(bubble, level.levelView.bubblePosition);
        assertTrue(level.horizontalLevelView.bubblePosition.x > horizontal);
        assertNotEquals(vertical, level.verticalLevelView.bubblePosition.y, 0.01f);

        // A change of 1° moves the bubbles but leaves the text; 2° updates it.
        vertical = level.verticalLevelView.bubblePosition.y;
        // 31.5 is only 1° from the 30.5 that set the text, so the text stays. 33.5 is 3° away and
        // updates it.
        send(sensors, accelerometer, tilt(31.5, 20.5));
        assertEquals("-30°", level.pitchText.getText().toString());
        assertNotEquals(vertical, level.verticalLevelView.bubblePosition.y, 0.01f);
        send(sensors, accelerometer, tilt(33.5, 20.5));
        assertEquals("-33°", level.pitchText.getText().toString());
        assertEquals("20°", level.rollText.getText().toString());
        // A slow drift of 1° a reading still shows once it is 2° from the text.
        send(sensors, accelerometer, tilt(34.5, 20.5));
        send(sensors, accelerometer, tilt(35.5, 20.5));
        assertEquals("-35°", level.pitchText.getText().toString());

        level.findViewById(R.id.back_btn).performClick();
        assertTrue(level.isFinishing());
    }

    /** Gravity as the accelerometer reads it with the top raised by pitch and the right side lowered by roll. */
    private static float[] tilt(double pitch, double roll) {
        // For example, tilt(30.5, 20.5) gives y = 9.81·sin30.5° ≈ 4.98, x = 9.81·cos30.5°·sin20.5°
        // ≈ 2.96 and z = 9.81·cos30.5°·cos20.5° ≈ 7.92. The length stays 9.81.
        double p = Math.toRadians(pitch);
        double r = Math.toRadians(roll);
        return new float[] {(float) (G * Math.cos(p) * Math.sin(r)), (float) (G * Math.sin(p)),
                (float) (G * Math.cos(p) * Math.cos(r))};
    }

    @Test
    public void withoutSensorsThePolicyDialogShowsAndOkDismissesIt() {
        // Each screen is built without addSensors, so it has no sensor. The latest dialog is then
        // the one that screen just showed.
        for (Class<? extends Activity> type : new Class[] {CompassActivity.class, LevelActivity.class}) {
            Robolectric.buildActivity(type).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.no_sensor_ok).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void launchButtonOpensWorldCompassOrItsMarketPageAndHidesOnSomeChannels() {
        for (Class<? extends Activity> type : new Class[] {CompassActivity.class, LevelActivity.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            TextView launch = screen.findViewById(R.id.launch_button);
            assertTrue(launch.getText().toString().startsWith("Download World Compass"));
            launch.performClick();
            assertEquals("market://details?id=com.world.compass", shadowOf(screen).getNextStartedActivity().getDataString());
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo worldCompass = new PackageInfo();
        worldCompass.packageName = "com.world.compass";
        // Installing the package and a launcher activity lets the package manager resolve a launch
        // intent. After that, the button opens that component directly.
        shadowOf(app.getPackageManager()).installPackage(worldCompass);
        ComponentName main = new ComponentName("com.world.compass", "com.world.compass.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        for (Class<? extends Activity> type : new Class[] {CompassActivity.class, LevelActivity.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            TextView launch = screen.findViewById(R.id.launch_button);
            assertTrue(launch.getText().toString().startsWith("Open World Compass"));
            launch.performClick();
            assertEquals(main, shadowOf(screen).getNextStartedActivity().getComponent());
        }
        // This edits the manifest meta-data in place. The channel set here hides the button on
        // both screens.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(AppUtils.CHANNEL_KEY, "huawei");
        for (Class<? extends Activity> type : new Class[] {CompassActivity.class, LevelActivity.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            assertEquals(View.GONE, screen.findViewById(R.id.launch_button).getVisibility());
        }
    }
}
