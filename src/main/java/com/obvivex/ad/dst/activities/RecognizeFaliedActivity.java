/*
 * Shown after a failed recognition, this screen waits for a shake. While resumed, it listens to
 * the accelerometer at the fastest rate, and it stops listening on pause. A strong shake plays a
 * sound and vibrates. If the network check then passes, it sets reListen and closes the screen;
 * otherwise a toast asks the user to check the network. reListen is public and static, so its
 * value outlives this instance.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

public class RecognizeFaliedActivity extends BaseActivity implements SensorEventListener {
    private Context context;
    private SensorManager mSensorManager;// 摇一摇相关变量
    private Vibrator vibrator;// 摇一摇相关变量
    private MediaPlayer mp;
    public static boolean reListen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_recoginze_fail);

        initView(); // 初始化组件
    }

    /**
     * 初始化组件
     */
    private void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 摇一摇
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        // 摇一摇
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Both x and z acceleration must exceed 14 m/s² in magnitude, e.g. x=15, z=-16
            // triggers, but x=20, z=5 does not.
            if ((Math.abs(values[0]) > 14 && Math.abs(values[2]) > 14)) {
                // Releases any player left from an earlier shake before creating a new one.
                if (mp != null) {
                    mp.release();
                }
                mp = MediaPlayer.create(context, R.raw.shake);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                        // Clears the field only if it still refers to this player, since a later
                        // shake may already have replaced it.
                        if (mp == player) {
                            mp = null;
                        }
                    }
                });
                mp.start();
                // Pattern: wait 0 ms, vibrate 1000 ms, then zero-length steps; repeat index -1
                // plays it once.
                vibrator.vibrate(new long[]{0, 1000, 0, 0}, -1);
                if (NetCheckUtil.checkNet(context)) {
                    reListen=true;
                    finish();

                } else {
                    UIController.ToastTextLong("请检查网络！", context);
                }

            }
        }
    }
}
