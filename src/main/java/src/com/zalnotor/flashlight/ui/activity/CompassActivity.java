/*
 * Shows a compass driven by the magnetic-field and accelerometer sensors, plus a link that
 * launches or installs a separate compass app. onCreate binds views and picks texts and artwork by
 * installed apps, channel and locale. onResume gets the sensor service and registers
 * sensorListener, built with a reference to this activity, for both sensors; onPause unregisters
 * it, so readings arrive only while the screen is in the foreground.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.view.widget.CompassView;

import unnamed.AlertDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DialogClickListener2;
import unnamed.SensorListener;

public class CompassActivity extends BaseActivity implements View.OnClickListener {
    public TextView directionText,compassLinkText,hintText;
    public CompassView compassView;
    public SensorManager sensorManager;
    public float azimuth,pitch;
    public ImageButton backButton;
    public ImageView backgroundImage;
    public final float[] gravityValues = new float[3];
    public final float[] geomagneticValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final SensorListener sensorListener = new SensorListener(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        directionText=findViewById(R.id.direction);
        compassView=findViewById(R.id.compass);
        compassLinkText=findViewById(R.id.compass_link);
        hintText=findViewById(R.id.hint);
        backButton=findViewById(R.id.back);
        backgroundImage=findViewById(R.id.compass_background_image);
        hintText.setText(getResources().getString(R.string.compass_hint));
        backButton.setOnClickListener(this);
        PackageManager pm = getPackageManager();
        // getPackageInfo throws NameNotFoundException when "com.world.compass" is not installed,
        // which picks the failure text instead of the success text.
        try {
            pm.getPackageInfo("com.world.compass", 0);
            compassLinkText.setText(getResources().getString(R.string.compass_success_text));
        } catch (PackageManager.NameNotFoundException e) {
            compassLinkText.setText(getResources().getString(R.string.compass_failure_text));
        }
        compassLinkText.setOnClickListener(this);
        String channel=AppUtils.getChannel(CompassActivity.this);
        // On these three channels the link is hidden, though its click listener stays set.
        if("huawei".equals(channel)||"xiaomi".equals(channel)||"honor".equals(channel)){
            compassLinkText.setVisibility(View.GONE);
        }
        // Only the first default locale is checked: a country code containing "CN" picks the
        // Chinese-style background, any other the English one.
        boolean language = LocaleList.getDefault().get(0).getCountry().contains("CN");
        compassView.setImageResource(R.drawable.beijing_compass);
        // The drawable is stored on the view and the view invalidated so it redraws with it.
        compassView.compassDrawable = compassView.getDrawable();
        compassView.compassDrawable.setBounds(0, 0, compassView.getWidth(), compassView.getHeight());
        compassView.invalidate();
        if (language) {
            backgroundImage.setBackgroundResource(R.drawable.beijing_compass_background_image);
        } else {
            backgroundImage.setBackgroundResource(R.drawable.english_compass_background_image);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetched again on every resume, which also gives onPause a manager to unregister from.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor aSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // If either sensor is absent a dialog is shown; the registration calls below still run
        // with whatever getDefaultSensor returned.
        if (mSensor == null || aSensor == null) {
            AlertDialog dialog = new AlertDialog(CompassActivity.this);
            dialog.btnListener = new DialogClickListener2(dialog, (byte) 0);
            dialog.show();
        }
        sensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, aSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Guards against sensorManager not having been assigned yet.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.compass_link) {
            PackageManager pm = getPackageManager();
            try {
                pm.getPackageInfo("com.world.compass", 0);
                Intent i = pm.getLaunchIntentForPackage("com.world.compass");
                startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                AppUtils.openMarket(CompassActivity.this,"com.world.compass");
            }
        }
    }

}
