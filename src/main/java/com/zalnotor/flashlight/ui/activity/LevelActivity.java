/*
 * Shows a bubble level. Each accelerometer or magnetic-field event replaces the stored copy of
 * that sensor's values, and the two are combined into a rotation matrix and an orientation. Pitch
 * and roll then drive two angle texts and three bubble views. onResume registers this activity for
 * both sensors when both exist and shows a dialog otherwise; onPause and onStop unregister it. The
 * texts and the bubbles use separate thresholds and separate stored angles, so they update at
 * different steps.
 */
package com.zalnotor.flashlight.ui.activity;

import util.AppUtils;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.view.widget.LevelHorizontalView;
import com.zalnotor.flashlight.view.widget.LevelVerticalView;
import com.zalnotor.flashlight.view.widget.LevelView;

import callback.DismissDialogCallback;
import app.dialog.PolicyDialog;
import flashlight.listener.LevelClickListener;

public class LevelActivity extends BaseActivity implements SensorEventListener {

    public TextView pitchText;
    public TextView rollText;
    public LevelView levelView;
    public LevelHorizontalView horizontalLevelView;
    public LevelVerticalView verticalLevelView;

    public TextView launchButton;

    public SensorManager sensorManager;
    public Sensor magneticSensor;
    public Sensor accelerometer;

    /**
     * Each event of the matching sensor replaces its array with a fresh clone, so the array holds
     * that sensor's latest reading and the event's own buffer is not kept.
     */
    public float[] accelValues = new float[3];
    public float[] magValues = new float[3];
    /**
     * These hold the last computed angles in whole degrees. Both start at 0 and decide whether
     * onSensorChanged moves the bubbles.
     */
    public int lastPitch;
    public int lastRoll;
    /** The angles that the texts show, null until the first reading. */
    public Integer shownPitch;
    public Integer shownRoll;

    /**
     * These are reused across events as output buffers for getRotationMatrix and getOrientation.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];

    public ImageButton backButton;
    public TextView hintText;
    /**
     * 默认的角度
     */
    public static final int DEFAULT_ANGLE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelView = (LevelView) findViewById(R.id.level);
        horizontalLevelView = (LevelHorizontalView) findViewById(R.id.level_horizontal);
        verticalLevelView = (LevelVerticalView) findViewById(R.id.level_vertical);
        pitchText = (TextView) this.findViewById(R.id.level_text_pitch);
        rollText = (TextView) this.findViewById(R.id.level_text_roll);
        hintText = (TextView) this.findViewById(R.id.hint_text);
        launchButton = (TextView) findViewById(R.id.launch_button);
        backButton = findViewById(R.id.back_btn);
        // NameNotFoundException means the external app is absent, which picks the download text.
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo("com.world.compass", 0);
            launchButton.setText(getResources().getString(R.string.launch_world_compass_level));
        } catch (PackageManager.NameNotFoundException e) {
            launchButton.setText(getResources().getString(R.string.download_world_compass_level));
        }
        // Both buttons use LevelClickListener and are told apart by the second argument: 0 for
        // back and 1 for launch.
        backButton.setOnClickListener(new LevelClickListener(this,0));
        launchButton.setOnClickListener(new LevelClickListener(this,1));
        hintText.setText(getResources().getString(R.string.schedule_note));
        // An exact, case-sensitive match on the channel hides the launch button for these three
        // values only.
        String manufacturer = AppUtils.getChannel(this);
        if ("huawei".equals(manufacturer) || "xiaomi".equals(manufacturer) || "honor".equals(manufacturer)) {
            launchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // With both sensors present, listening starts at the normal rate and each bubble is first
        // moved with -1; the return skips the dialog.
        if (accelerometer != null && magneticSensor != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);

            horizontalLevelView.moveBubble(-1);
            verticalLevelView.moveBubble(-1);
            levelView.moveBubble(-1, -1);
            return;
        }
        // When either sensor is missing, nothing is registered. The dialog's listener is a
        // DismissDialogCallback that holds the dialog it belongs to.
        PolicyDialog dialog = new PolicyDialog(this);
        DismissDialogCallback dialogCallback = new DismissDialogCallback();
        dialogCallback.dialog = dialog;
        dialog.listener = dialogCallback;
        dialog.show();
    }

    @Override
    public final void onPause() {
        // sensorManager is set at the start of every onResume, which comes before onPause.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public final void onStop() {
        // onStop repeats the unregistration that onPause already did.
        sensorManager.unregisterListener(this);
        super.onStop();
    }


    /**
     * The interface requires this method; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = sensorEvent.values.clone();
                break;
            case Sensor.TYPE_ACCELEROMETER:
                accelValues = sensorEvent.values.clone();
                break;
        }

        // No inclination matrix is requested, and the result combines the newest reading of each
        // sensor.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation fills radians: index 0 is azimuth, 1 is pitch and 2 is roll. Roll's sign
        // is flipped before use.
        float azimuth = orientation[0];
        float pitch = orientation[1];
        float roll = -orientation[2];
        // The int cast truncates toward zero, so 10.7° becomes 10 and -10.7° becomes -10.
        int rollDegrees = (int) Math.toDegrees(roll);
        int pitchDegrees = (int) Math.toDegrees(pitch);

        // The text shows the first reading, then changes only when the angle is 2 degrees or more
        // from the one shown. For example, with 10 shown, 12 updates it, but 11 does not.
        if (shownRoll == null || shownRoll - rollDegrees > 1 || shownRoll - rollDegrees < -1) {
            rollText.setText(String.valueOf(rollDegrees) + "°");
            shownRoll = rollDegrees;
        }
        if (shownPitch == null || shownPitch - pitchDegrees > 1 || shownPitch - pitchDegrees < -1) {
            pitchText.setText(String.valueOf(pitchDegrees) + "°");
            shownPitch = pitchDegrees;
        }

        // Both sides are ints, so a difference beyond 0.6 means any change of one degree or more.
        // With lastRoll at 5, a reading of 6 moves the bubble and another 5 does not. The views
        // receive radians, not the truncated degrees.
        if (lastRoll - rollDegrees > 0.6 || lastRoll - rollDegrees < -0.6) {
            horizontalLevelView.moveBubble(roll);
        }
        if (lastPitch - pitchDegrees > 0.6 || lastPitch - pitchDegrees < -0.6) {
            verticalLevelView.moveBubble(pitch);
        }
        // The two-axis bubble moves when either angle changed by at least a degree, and it
        // receives both radian values.
        if ((lastRoll - rollDegrees > 0.6 || lastRoll - rollDegrees < -0.6) || (lastPitch - pitchDegrees > 0.6 || lastPitch - pitchDegrees < -0.6)) {
            levelView.moveBubble(roll, pitch);
        }
        // These are stored even when nothing was redrawn; the texts keep their own reference.
        lastRoll = rollDegrees;
        lastPitch = pitchDegrees;
    }

}
