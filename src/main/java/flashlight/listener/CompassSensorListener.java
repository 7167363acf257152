package flashlight.listener;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import util.AppUtils;

import com.zalnotor.flashlight.ui.activity.CompassActivity;

/**
 * Turns magnetometer and accelerometer events into a heading, then rotates the activity's compass
 * background to match it.
 */
public final class CompassSensorListener implements SensorEventListener {

    public final CompassActivity activity;


    public CompassSensorListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }


    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    /**
     * 传感器的值发生改变时调用
     */
    @Override
    public final void onSensorChanged(final SensorEvent event) {
        // Locks on this listener so the filtered arrays and azimuth and shownAzimuth are updated as
        // one step per event.
        synchronized (this) {
            // 磁场感应器
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                // Low-pass filter that keeps 97% of the old value and takes 3% of the new reading.
                // Starting from 0, a steady reading of 50 reaches 1.5 after one event.
                this.activity.geomagneticValues[0] = 0.97f * this.activity.geomagneticValues[0] + (1 - 0.97f) * event.values[0];
                this.activity.geomagneticValues[1] = 0.97f * this.activity.geomagneticValues[1] + (1 - 0.97f) * event.values[1];
                this.activity.geomagneticValues[2] = 0.97f * this.activity.geomagneticValues[2] + (1 - 0.97f) * event.values[2];
            }
            // 加速感应器
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                this.activity.gravityValues[0] = 0.97f * this.activity.gravityValues[0] + (1 - 0.97f) * event.values[0];
                this.activity.gravityValues[1] = 0.97f * this.activity.gravityValues[1] + (1 - 0.97f) * event.values[1];
                this.activity.gravityValues[2] = 0.97f * this.activity.gravityValues[2] + (1 - 0.97f) * event.values[2];
            }

            // Runs on every event of either sensor type; when getRotationMatrix returns false,
            // nothing is updated or animated.
            float[] R = new float[9];
            // 根据重力和地磁场坐标获取R手机的旋转矩阵
            if (SensorManager.getRotationMatrix(R, activity.inclinationMatrix, this.activity.gravityValues, this.activity.geomagneticValues)) {

                // 获取手机的方位角
                float[] values = new float[3];
                SensorManager.getOrientation(R, values);
                activity.azimuth = (float) Math.toDegrees(values[0]);
                // Brings the angle into 0..360, and adding 720 keeps negative angles positive
                // before the modulo. For example, -30 becomes 690 % 360 = 330.
                activity.azimuth = (activity.azimuth + 720) % 360;
                activity.headingText.setText(AppUtils.getDirectionText(activity, activity.azimuth));
                // The dial turns the short way: across north, 359 to 1 ends at -361, not -1.
                float to = -activity.azimuth;
                if (to + activity.shownAzimuth > 180) {
                    to -= 360;
                } else if (to + activity.shownAzimuth < -180) {
                    to += 360;
                }
                // 创建旋转动画（反向转过degrees度）
                Animation ra = new RotateAnimation(
                        -activity.shownAzimuth,
                        to,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                ra.setAnimationListener(new EmptyAnimationListener());
                // shownAzimuth keeps the last shown heading, so the next animation starts where
                // this one ends, up to a whole turn. It must be set after the animation is built
                // from the old value.
                activity.shownAzimuth = activity.azimuth;
                // 旋转时间300毫秒
                ra.setDuration(300);
                // 动画的重复次数
                ra.setRepeatCount(0);
                // 设置true时，动画停止的位置与结束动画的位置相同
                ra.setFillAfter(true);
                // 开始动画
                activity.backgroundView.startAnimation(ra);
            }
        }
    }

}
