package com.lannetia.lfgilktlur.ui.tools.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.JvmOverloads;
import unnamed.NonNull3;
import unnamed.Nullable2;

public final class WaveformView extends View {
    @NonNull3
    private final Paint wavePaint;
    @NonNull3
    private final Paint baselinePaint;
    @NonNull3
    private final List<Float> samples;
    private final int maxSamples;
    private float peak;

    @JvmOverloads
    public WaveformView(@NonNull3 Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public WaveformView(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public WaveformView(@NonNull3 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        this.wavePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.GRAY);
        paint2.setStrokeWidth(2.0f);
        paint2.setStyle(Paint.Style.STROKE);
        this.baselinePaint = paint2;
        this.samples = new ArrayList();
        this.maxSamples = 100;
        this.peak = 1.0f;
    }

    public WaveformView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final int levelToColor(float f) {
        return Color.parseColor(f < 0.2f ? decodeString(new byte[]{}, new byte[]{}) : f < 0.4f ? decodeString(new byte[]{}, new byte[]{}) : f < 0.6f ? decodeString(new byte[]{}, new byte[]{}) : f < 0.8f ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{}));
    }

    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int length = input.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < ((WaveformView.class.getName().length() + length) - WaveformView.class.getName().length())) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            input[index] = (byte) (input[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return input;
    }

    public static String decodeString(byte[] b, byte[] k) {
        b = xorBytes(b, k);
        return new String(b, StandardCharsets.UTF_8);
    }

    public final void addSample(float f2) {
        this.samples.add(Float.valueOf(f2));
        if (this.samples.size() > this.maxSamples) {
            this.samples.remove(0);
        }
        this.peak = Math.max(this.peak, f2);
        invalidate();
    }

    @Override
    public void onDraw(@NonNull3 Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() / 2.0f;
        float width = getWidth();
        canvas.drawLine(0.0f, height, width, height, this.baselinePaint);
        if (this.samples.size() < 2) {
            return;
        }
        float f = width / (this.maxSamples - 1);
        int size = this.samples.size() - 1;
        for (int i = 0; i < size; i++) {
            float f2 = i * f;
            int i2 = i + 1;
            float min = Math.min(this.samples.get(i).floatValue() / this.peak, 1.0f);
            float min2 = Math.min(this.samples.get(i2).floatValue() / this.peak, 1.0f);
            float f3 = height - ((min * height) * 0.8f);
            float f4 = height + ((min * height) * 0.8f);
            float f5 = height - ((min2 * height) * 0.8f);
            float f6 = height + ((min2 * height) * 0.8f);
            Paint paint = this.wavePaint;
            paint.setColor(levelToColor(min));
            canvas.drawLine(f2, f3, i2 * f, f5, this.wavePaint);
            canvas.drawLine(f2, f4, i2 * f, f6, this.wavePaint);
            canvas.drawLine(f2, f3, f2, f4, this.wavePaint);
        }
    }
}
