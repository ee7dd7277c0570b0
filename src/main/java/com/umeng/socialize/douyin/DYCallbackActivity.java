/*
 * Displays ambient light readings from the device light sensor. On creation it binds the views,
 * looks up the sensor and wires the close button. Between resume and pause it listens for light
 * events, and each event updates the lux text, a level label coloured by one of seven lux bands,
 * and a dial whose rotation and opacity scale with lux up to 1000. Display strings are built at
 * run time by XORing a byte array with a repeating key and reading the result as UTF-8.
 */
package com.umeng.socialize.douyin;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;

import androidx.annotation.Nullable;


public final class DYCallbackActivity extends PPSBridgeActivity implements SensorEventListener {

  public ImageView closeButton;
  public View dialView;
  public TextView statusText;
  public TextView luxText;
  public TextView valueText;
  public TextView labelText;

  public SensorManager sensorManager;
  /**
   * Stays null when the device has no light sensor, and then no listener is ever registered.
   */
  public @Nullable Sensor lightSensor;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_light_meter);
    // Must run before initSensor, which writes to statusText when no sensor is found.
    bindViews();
    initSensor();
    setupCloseButton();
  }

  public final void bindViews() {
    closeButton = findViewById(R.id.close_button);
    luxText = findViewById(R.id.lux_text);
    valueText = findViewById(R.id.value_text);
    statusText = findViewById(R.id.status_text);
    dialView = findViewById(R.id.dial_view);
    labelText = findViewById(R.id.label_text);
  }

  public final void initSensor() {
    Object service = getSystemService(decodeString5(new byte[] {}, new byte[] {}));
    // The cast assumes the decoded service name yields a SensorManager; any other object would
    // throw ClassCastException here.
    this.sensorManager = (SensorManager) service;

    this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    // Without a sensor the status text is shown in red, and onResume skips registration.
    if (lightSensor == null) {
      statusText.setText(decodeString5(new byte[] {}, new byte[] {}));
      statusText.setTextColor(Color.RED);
    }
  }

  public final void setupCloseButton() {
    closeButton.setOnClickListener(v -> finish());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (lightSensor != null) {
      // The listener lives only while the activity is resumed, so no readings arrive in the
      // background.
      sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregisters without checking the sensor, which works because sensorManager is always set in
    // onCreate.
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(@Nullable SensorEvent event) {
    if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_LIGHT) {
      return;
    }

    // For a light sensor, values[0] is the illuminance in lux.
    float luxValue = event.values[0];
    luxText.setText(
        String.format(
            decodeString5(new byte[] {}, new byte[] {}), luxValue));
    showLightLevel(luxValue);
    updateDial(luxValue);
  }

  @Override
  public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {}

  public final void showLightLevel(float luxValue) {
    String levelText;
    // Each bound is an inclusive upper limit: 10 lux falls in the second band, 10.5 lux in the
    // third.
    if (luxValue <= 3) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else if (luxValue <= 10) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else if (luxValue <= 50) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else if (luxValue <= 150) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else if (luxValue <= 300) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else if (luxValue <= 1000) {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    } else {
      statusText.setTextColor(
          Color.parseColor(decodeString5(new byte[] {}, new byte[] {})));
      levelText = decodeString5(new byte[] {}, new byte[] {});
    }

    statusText.setText(levelText);
  }

  public final void updateDial(float luxValue) {
    // Only the upper end is capped: 500 lux gives progress 0.5, a rotation of 135 degrees and
    // alpha 127 after truncating 127.5, and anything from 1000 lux up gives the full 270 degrees
    // and alpha 255.
    float progress = Math.min(luxValue / 1000f, 1.0f);
    float rotation = 270f * progress;
    dialView.setRotation(rotation);

    int alpha = (int) (255 * progress);
    int baseColor;

    // These three colour bands are coarser than the seven label bands, so 40 lux and 4 lux both
    // get the grey colour.
    if (luxValue <= 50) {
      baseColor = Color.argb(alpha, 66, 66, 66);
    } else if (luxValue <= 300) {
      baseColor = Color.argb(alpha, 255, 235, 59);
    } else {
      baseColor = Color.argb(alpha, 255, 152, 0);
    }

    dialView.setBackgroundColor(baseColor);
  }

  public static String decodeString5(byte[] b1, byte[] kb) {
    // The bytes are XORed first and only then decoded as UTF-8.
    return new String(xorBytes(b1, kb), StandardCharsets.UTF_8);
  }

  // XORs data in place with the key, repeating the key as needed
  public static byte[] xorBytes(byte[] data, byte[] key) {
    // Returns the same array it was given. If the key is empty and the data is not, key[0] throws
    // ArrayIndexOutOfBoundsException. For 5 data bytes and a 2-byte key, the key indices used are
    // 0, 1, 0, 1, 0.
    int dataLen = data.length;
    int keyLen = key.length;
    int i = 0;
    int k = 0;
    while (i < dataLen) {
      if (k >= keyLen) {
        k = 0;
      }
      data[i] ^= key[k];
      i++;
      k++;
    }
    return data;
  }
}
