/*
 * Drives a bubble level from the accelerometer. onCreate looks up the sensor, onResume and onPause
 * register and unregister this activity as its listener, and each reading is turned into two tilt
 * angles for the level view.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.tools.activity.CircleLevelView;

import unnamed.Nullable2;

/** The level and ruler tool: a bubble level fed the tilt from the accelerometer, above an on-screen ruler. */
public final class PPSActivity extends PPSBridgeActivity implements SensorEventListener {

    public CircleLevelView levelView;
    public SensorManager sensorManager;
    @Nullable2
    public Sensor accelerometer;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pps);
        levelView = findViewById(R.id.level_view);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This is null on devices without an accelerometer. In that case onResume never registers,
        // and the level view gets no values.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accelerometer != null) {
            // SENSOR_DELAY_UI limits the update rate to one suited to on-screen use.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop while the screen is not visible, which pairs with the registration in
        // onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(@Nullable2 SensorEvent event) {
        // Only accelerometer readings with a sensor set are used; anything else is ignored.
        if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // tilt in degrees about each axis; the bubble moves toward the raised side
        float tiltX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        // Lying flat (x=0, y=0, z≈9.81), both angles are 0. Standing on its long edge with x≈9.81,
        // tiltX is 90 and tiltY is 0.
        float tiltY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        levelView.setValue(tiltX, tiltY);
    }

    @Override
    public void onAccuracyChanged(@Nullable2 Sensor sensor, int accuracy) {
    }
}
