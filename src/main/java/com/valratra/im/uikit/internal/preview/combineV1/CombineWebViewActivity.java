/*
 * Shows a compass heading and the device's latitude and longitude on one screen. onCreate binds
 * the views, gets the sensor and location managers and wires the back button. onResume registers
 * this activity for magnetometer, accelerometer and location updates, and onPause removes all of
 * them. Each sensor event stores its readings in shared arrays, and updateOrientation combines
 * them into a heading that rotates the compass image and updates the texts. Location callbacks
 * format each coordinate as degrees, minutes and seconds, and the text constants come from
 * decodeString, which XORs a byte array with a repeating key.
 */
package com.valratra.im.uikit.internal.preview.combineV1;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.math.MathKt;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.Nullable2;

/**
 * Acts as its own SensorEventListener and LocationListener, so one instance receives both kinds of
 * callback and onPause can cancel them all by passing this.
 */
public final class CombineWebViewActivity extends PPSBridgeActivity implements SensorEventListener, LocationListener {

    // Views
    public ImageView backButton;
    public ImageView compassImage;
    public TextView headingText;
    public TextView directionText;
    public TextView latitudeText;
    public TextView longitudeText;

    // Sensors and Location
    public SensorManager sensorManager;
    public LocationManager locationManager;
    @Nullable2
    public Sensor magnetometer;
    @Nullable2
    public Sensor accelerometer;

    // Sensor data
    @NonNull3
    public final float[] accelerometerValues = new float[3];
    @NonNull3
    public final float[] magnetometerValues = new float[3];
    @NonNull3
    public final float[] rotationMatrix = new float[9];
    @NonNull3
    public final float[] orientationValues = new float[3];
    /**
     * Latest heading in degrees, kept in the range 0 up to but not including 360.
     */
    public float azimuth;
    public final int limit = 100;


    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        final int dataLength = data.length;
        final int keyLength = key.length;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times.
        for (int i = 0, j = 0; i < ((CombineWebViewActivity.class.getName().length() + dataLength) - CombineWebViewActivity.class.getName().length()); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }


    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.combine_web_view);

        // initViews must run before initSensors, which may write to directionText, and before
        // setupBackButton, which uses backButton.
        initViews();
        initSensors();
        setupBackButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A device may lack either sensor, so a null sensor is simply not registered.
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // Called on every resume because onPause removes the location requests.
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // One call drops every sensor registration for this listener, and removeUpdates drops both
        // provider requests.
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);
    }

    public final void initViews() {
        backButton = findViewById(R.id.back_button);
        compassImage = findViewById(R.id.compass_image);
        headingText = findViewById(R.id.heading_text);
        directionText = findViewById(R.id.direction_text);
        latitudeText = findViewById(R.id.latitude_text);
        longitudeText = findViewById(R.id.longitude_text);
    }

    public final void setupBackButton() {
        backButton.setOnClickListener(view -> onBackClick(this, view));
    }

    public static final void onBackClick(CombineWebViewActivity activity, View view) {
        // After the parameter check, finish closes this screen.
        Preconditions.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public final void initSensors() {
        Object systemService = getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(systemService, decodeString(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the service returned is not a SensorManager.
        sensorManager = (SensorManager) systemService;

        Object systemService2 = getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(systemService2, decodeString(new byte[]{}, new byte[]{}));
        locationManager = (LocationManager) systemService2;

        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // If either sensor is missing, a fixed message goes into directionText.
        if (magnetometer == null || accelerometer == null) {
            directionText.setText(decodeString(new byte[]{}, new byte[]{}));
        }
    }

    public final void startLocationUpdates() {
        try {
            // Updates are requested only when the permission is granted. The catch keeps a
            // SecurityException from crashing onResume.
            if (ContextCompat.checkSelfPermission(this, decodeString(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                // Asks for updates at most every 5000 ms and only after a move of 10 m. Both
                // requests use this listener, so whichever provider reports updates the texts.
                locationManager.requestLocationUpdates(
                        decodeString(new byte[]{}, new byte[]{}),
                        5000, 10, this);

                locationManager.requestLocationUpdates(
                        decodeString(new byte[]{}, new byte[]{}),
                        5000, 10, this);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    // SensorEventListener

    @Override
    public void onSensorChanged(@Nullable2 SensorEvent currentEvent) {
        if (currentEvent == null) return;

        // Events of any other type store nothing, but the heading is still recomputed.
        switch (currentEvent.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(currentEvent.values, 0, magnetometerValues, 0, magnetometerValues.length);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(currentEvent.values, 0, accelerometerValues, 0, accelerometerValues.length);
                break;
        }

        // Runs after every event from either sensor, using the latest stored values of the other
        // sensor.
        updateOrientation();
    }

    @Override
    public void onAccuracyChanged(@Nullable2 Sensor sensor, int accuracy) {
        // No implementation needed
    }

    public final void updateOrientation() {
        // No inclination matrix is needed, so null is passed. When this returns false, the UI
        // keeps its previous values.
        boolean gotRotation = SensorManager.getRotationMatrix(rotationMatrix, null,
                accelerometerValues, magnetometerValues);

        if (gotRotation) {
            SensorManager.getOrientation(rotationMatrix, orientationValues);
            // The result is in radians [-π, π]
            float azimuthRad = orientationValues[0];
            float azimuthDeg = (float) Math.toDegrees(azimuthRad);

            // Convert from [-180, 180] to [0, 360]
            azimuthDeg = (azimuthDeg + 360) % 360;
            azimuth = azimuthDeg;

            // Update UI
            compassImage.setRotation(-azimuthDeg);
            // Rounding can show 360, for example for a heading of 359.6.
            headingText.setText(MathKt.roundToInt(azimuthDeg) + "");
            directionText.setText(toCompassDirection(azimuthDeg));
        }
    }

    // LocationListener

    @Override
    public void onLocationChanged(@NonNull3 Location location) {
        Preconditions.checkNotNullParameter(location, decodeString(new byte[]{}, new byte[]{}));

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // The flag selects which pair of direction labels formatCoordinate picks from.
        latitudeText.setText(formatCoordinate(latitude, true));
        longitudeText.setText(formatCoordinate(longitude, false));
    }

    @Override
    public void onProviderEnabled(@NonNull3 String provider) {
        Preconditions.checkNotNullParameter(provider, decodeString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStatusChanged(@Nullable2 String provider, int status, @Nullable2 Bundle extras) {
        // No implementation needed
    }

    @Override
    public void onProviderDisabled(@NonNull3 String provider) {
        Preconditions.checkNotNullParameter(provider, decodeString(new byte[]{}, new byte[]{}));
    }

    // Utility functions

    public final String formatCoordinate(double coordinate, boolean isLatitude) {
        // Casting truncates toward zero. For 12.5125: degrees 12, fraction 0.5125, minutesInt 30
        // (from 30.75), seconds (0.5125 - 0.5) * 3600 = 45. For -12.5125 all three come out
        // negative, and abs removes the sign.
        int degrees = (int) coordinate;
        double fraction = coordinate - degrees;
        int minutesInt = (int) (60 * fraction);
        double seconds = (fraction - minutesInt / 60.0) * 3600;

        String direction;
        if (isLatitude) {
            // Zero counts as the non-negative side.
            direction = (coordinate >= 0) ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{});
        } else {
            direction = (coordinate >= 0) ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{});
        }

        // Arrays.copyOf only yields a one-element argument array holding the absolute seconds.
        String secondsText = String.format(decodeString(new byte[]{}, new byte[]{}),
                Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(seconds))}, 1));
        // Joins the absolute degrees, the minutes, an apostrophe, the seconds text, a double quote
        // and the direction label.
        return Math.abs(degrees) + "" + Math.abs(minutesInt) + "'" + secondsText + "\"" + direction;
    }

    /**
     * Eight 45-degree sectors centred on multiples of 45, for example 100 falls in 67.5 to 112.5.
     * Negative values and values of 360 or more take the first branch, so only NaN reaches the
     * final return.
     */
    public final String toCompassDirection(float degrees) {
        if (degrees >= 337.5 || degrees < 22.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 22.5 && degrees < 67.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 67.5 && degrees < 112.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 112.5 && degrees < 157.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 157.5 && degrees < 202.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 202.5 && degrees < 247.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 247.5 && degrees < 292.5) return decodeString(new byte[]{}, new byte[]{});
        if (degrees >= 292.5 && degrees < 337.5) return decodeString(new byte[]{}, new byte[]{});
        return decodeString(new byte[]{}, new byte[]{});
    }


    /**
     * Runs xorBytes on data, which changes the caller's array, and decodes the result as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        return
                new String(
                        xorBytes(data, key),
                        StandardCharsets.UTF_8
                );
    }

}
