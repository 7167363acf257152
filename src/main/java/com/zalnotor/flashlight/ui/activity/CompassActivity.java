/*
 * Shows a compass dial that is fed by a CompassSensorListener built with this activity, plus a
 * button for an external compass app. onCreate wires the views and picks the button text and the
 * background. onResume registers the listener for the magnetic and accelerometer sensors, and
 * onPause removes it, so readings arrive only while the screen is in front.
 */
package com.zalnotor.flashlight.ui.activity;

import util.AppUtils;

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

import app.dialog.PolicyDialog;
import flashlight.listener.CompassSensorListener;

import java.util.Locale;

public  class CompassActivity extends BaseActivity implements View.OnClickListener {
    public final float[] gravityValues = new float[3];
    public final float[] geomagneticValues = new float[3];
    public final float[] inclinationMatrix = new float[9];
    public TextView headingText;
    public float azimuth;
    public float shownAzimuth;
    public CompassView compassView;
    public TextView tipText;

    public TextView launchButton;

    public ImageButton backButton;

    public ImageView backgroundView;


    public SensorManager sensorManager;
    /**
     * One instance lives as long as the activity and serves both sensors; it is what onResume
     * registers and onPause removes.
     */
    public final CompassSensorListener sensorListener = new CompassSensorListener(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        headingText = (TextView) findViewById(R.id.heading_text);
        compassView = (CompassView) findViewById(R.id.main_image_hands);
        launchButton = (TextView) findViewById(R.id.launch_button);
        tipText = (TextView) findViewById(R.id.hint_text);
        backButton = findViewById(R.id.back_btn);
        backgroundView = findViewById(R.id.compass_bg);
        tipText.setText(getResources().getString(R.string.accuracy_note));
        backButton.setOnClickListener(this);
        PackageManager packageManager = getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is not installed, so the
        // catch picks the download text and the normal path picks the launch text.
        try {
            packageManager.getPackageInfo("com.world.compass", 0);
            launchButton.setText(getResources().getString(R.string.launch_world_compass));
        } catch (PackageManager.NameNotFoundException e) {
            launchButton.setText(getResources().getString(R.string.download_world_compass));
        }
        launchButton.setOnClickListener(this);
        // The match is exact and case-sensitive, so only these three lowercase channel values hide
        // the launch button.
        String manufacturer = AppUtils.getChannel(this);
        if ("huawei".equals(manufacturer) || "xiaomi".equals(manufacturer) || "honor".equals(manufacturer)) {
            launchButton.setVisibility(View.GONE);
        }

        // Only the first locale in the user's list decides. A country code containing "CN" picks
        // the green-blue background; any other, including an empty code, picks the yellow-orange
        // one.
        LocaleList localeList = LocaleList.getDefault();
        Locale locale = localeList.get(0);
        String country = locale.getCountry();
        boolean isChineseMainland = country.contains("CN");
        compassView.setImageResource(R.drawable.compass);
        // The view's current drawable is stored in its compassDrawable field and bounded to the
        // view's current size, then a redraw is requested.
        compassView.compassDrawable = compassView.getDrawable();
        compassView.compassDrawable.setBounds(0, 0, compassView.getWidth(), compassView.getHeight());
        compassView.invalidate();
        if (isChineseMainland) {
            backgroundView.setBackgroundResource( R.drawable.green_blue_bg);
        } else{
            backgroundView.setBackgroundResource( R.drawable.yellow_orange_bg);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A missing sensor only shows a dialog whose listener dismisses it; the registration below
        // still runs with whatever getDefaultSensor returned.
        if (magneticSensor == null || accelerometerSensor == null) {
            PolicyDialog policyDialog = new PolicyDialog(this);
            policyDialog.listener = () -> policyDialog.dismiss();
            policyDialog.show();
        }
        // Registration is redone on every onResume at the game rate, and both sensors feed the
        // same listener.
        sensorManager.registerListener(this.sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this.sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering with only the listener removes it from both sensors at once.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.sensorListener);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.launch_button) {
            // Installation is checked again at click time because the app may have been installed
            // or removed after onCreate set the text. When it is absent, the market page opens and
            // nothing is launched.
            PackageManager packageManager = getPackageManager();
            try {
                packageManager.getPackageInfo("com.world.compass", 0);
            } catch (PackageManager.NameNotFoundException e) {
                AppUtils.openAppMarket(this,"com.world.compass");
                return;
            }
            startActivity(getPackageManager().getLaunchIntentForPackage("com.world.compass"));
        }
    }
}
