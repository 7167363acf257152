/*
 * Shows a bubble level that turns accelerometer and magnetic-field readings into pitch and roll.
 * onResume registers this activity for both sensors and sets the three level views to a starting
 * angle. Each onSensorChanged stores the newest reading of one sensor, recomputes orientation from
 * both stored readings, and updates the texts and views only when the whole-degree value moved far
 * enough. lastRoll and lastPitch carry the previous degrees between events, shownRoll and
 * shownPitch the degrees that the texts show; onPause and onStop both unregister.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import unnamed.AlertDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DialogClickListener;

public class LevelActivity extends BaseActivity implements SensorEventListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Whole-degree roll and pitch from the previous event, both 0 before the first one; compared
     * with the new values to decide which views move.
     */
    public int lastRoll,lastPitch;
    /** Whole-degree roll and pitch that the texts show, null before the first event. */
    public Integer shownRoll,shownPitch;
    /**
     * Compared against integer differences, so any change of 1 degree or more passes it.
     */
    private static final double DELTA_MIN_TO_ANIMATE = 0.6;
    public SensorManager sensorManager;
    /**
     * Replaced by a copy of each event's values; stays all zeros until that sensor first reports.
     */
    public float[] accelValues = new float[3];
    public float[] magneticValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationValues = new float[3];
    public LevelView levelView;
    public LevelHorizontalView horizontalLevelView;
    public LevelVerticalView verticalLevelView;
    public TextView pitchText,rollText,hintText,compassLinkText;
    public ImageButton backButton;
    public Sensor accelerometer,magnetometer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelView=findViewById(R.id.level_view);
        horizontalLevelView=findViewById(R.id.horizontal_level_view);
        verticalLevelView=findViewById(R.id.vertical_level_view);
        pitchText=findViewById(R.id.pitch_text);
        rollText=findViewById(R.id.roll_text);
        hintText=findViewById(R.id.hint);
        compassLinkText=findViewById(R.id.compass_link);
        backButton=findViewById(R.id.back);

        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.world.compass", 0);
            compassLinkText.setText(getResources().getString(R.string.level_success_text));
        } catch (PackageManager.NameNotFoundException e) {
            compassLinkText.setText(getResources().getString(R.string.level_failure_text));
        }
        backButton.setOnClickListener(v -> finish());
        // The lookup is repeated on click, since the app may have been installed or removed after
        // onCreate.
        compassLinkText.setOnClickListener(v -> {
            PackageManager packageManager = getPackageManager();
            try {
                packageManager.getPackageInfo("com.world.compass", 0);
                Intent i = packageManager.getLaunchIntentForPackage("com.world.compass");
                startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                AppUtils.openMarket(LevelActivity.this,"com.world.compass");
            }
        });
        hintText.setText(getResources().getString(R.string.level_hint));
        String channel=AppUtils.getChannel(LevelActivity.this);
        if("huawei".equals(channel)||"xiaomi".equals(channel)||"honor".equals(channel)){
            compassLinkText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer=sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer=sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without both sensors the dialog is shown and nothing is registered, so onSensorChanged
        // never runs.
        if (accelerometer == null || magnetometer == null) {
            AlertDialog dialog = new AlertDialog(LevelActivity.this);
            dialog.btnListener = new DialogClickListener(dialog, (byte) 16);
            dialog.show();
            return;
        }
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL);
        // Places all three views at -1 before any reading arrives.
        float pitch = -1;
        float roll = -1;
        horizontalLevelView.moveToAngle(pitch);
        verticalLevelView.moveToAngle(roll);
        levelView.moveToAngle(pitch, roll);
    }

    @Override
    public final void onPause() {
        // sensorManager is assigned in onResume, which runs before any onPause.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public final void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only the reporting sensor's array is replaced; the other keeps its last reading, so each
        // computation uses the newest value of each.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values.clone();
                break;
            case Sensor.TYPE_ACCELEROMETER:
                accelValues = event.values.clone();
                break;
        }
        double roll = 0;
        double pitch = 0;
        float[] rotationMatrix1 = rotationMatrix;
        float[] values = accelValues;
        float[] magneticValues1 = magneticValues;
        // Combines the gravity and geomagnetic vectors into rotationMatrix; getOrientation then
        // fills orientationValues with azimuth, pitch and roll in radians at indices 0, 1 and 2.
        SensorManager.getRotationMatrix(rotationMatrix1, null, values,
                magneticValues1);
        float[] outR = rotationMatrix;
        float[] orientationValues1 = orientationValues;
        SensorManager.getOrientation(outR, orientationValues1);
        // Roll's sign is flipped; both angles stay in radians for the views.
        roll = -orientationValues[2];
        pitch = orientationValues[1];
        // The cast truncates toward zero: 0.3 rad is 17.19 degrees and becomes 17, and -17.9
        // degrees becomes -17.
        int degreesRoll =(int)Math.toDegrees(roll);
        int degreesPitch=(int)Math.toDegrees(pitch);
        // The text shows the first event, then changes only when the whole degree is 2 or more
        // from the one shown: with 10 shown, a new 11 keeps the text and 12 updates it.
        if(shownRoll==null||shownRoll-degreesRoll>1||shownRoll-degreesRoll<-1){
            rollText.setText(degreesRoll +"°");
            shownRoll=degreesRoll;
        }
        if(shownPitch==null||shownPitch-degreesPitch>1||shownPitch-degreesPitch<-1){
            pitchText.setText(degreesPitch+"°");
            shownPitch=degreesPitch;
        }
        // With integer differences the 0.6 threshold passes on any 1-degree change, so the views
        // move before the text does.
        if(lastRoll-degreesRoll>DELTA_MIN_TO_ANIMATE||lastRoll-degreesRoll<-DELTA_MIN_TO_ANIMATE){
            horizontalLevelView.moveToAngle(roll);
        }
        if(lastPitch-degreesPitch>DELTA_MIN_TO_ANIMATE||lastPitch-degreesPitch<-DELTA_MIN_TO_ANIMATE){
            verticalLevelView.moveToAngle(pitch);
        }
        // The combined view moves when either angle changed, receiving roll first and pitch
        // second.
        if(lastRoll-degreesRoll>DELTA_MIN_TO_ANIMATE||lastRoll-degreesRoll<-DELTA_MIN_TO_ANIMATE||lastPitch-degreesPitch>DELTA_MIN_TO_ANIMATE||lastPitch-degreesPitch<-DELTA_MIN_TO_ANIMATE){
            levelView.moveToAngle(roll, pitch);
        }
        // Stored on every event, even when nothing was redrawn.
        lastRoll=degreesRoll;
        lastPitch=degreesPitch;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
