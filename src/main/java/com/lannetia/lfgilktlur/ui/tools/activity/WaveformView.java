/*
 * Draws a scrolling amplitude trace of the latest float samples over a grey centre baseline.
 * addSample appends to a bounded list, raises the running peak and requests a redraw. onDraw then
 * scales each stored sample against that peak and draws each neighbouring pair as mirrored upper
 * and lower segments plus a vertical bar, coloured by the left sample's level band. The samples
 * list, maxSamples and peak are the state shared by these two methods.
 */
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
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
    /**
     * Largest sample seen so far. It never drops below its starting 1.0 because addSample only
     * takes the maximum, so onDraw's division never uses zero.
     */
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
        // Bit 2 of i2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // one-argument constructor passes 6, so both are defaulted, while the two-argument one
        // passes 4 and keeps attrs.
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
        // Adding and subtracting the class-name length cancels out, so every input byte is
        // visited; keyIndex wraps to 0, so a 3-byte key is reused at indices 0, 3, 6 and so on.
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

    /**
     * The caller's array is decoded in place before being read as UTF-8.
     */
    public static String decodeString(byte[] b, byte[] k) {
        b = xorBytes(b, k);
        return new String(b, StandardCharsets.UTF_8);
    }

    public final void addSample(float sample) {
        this.samples.add(Float.valueOf(sample));
        if (this.samples.size() > this.maxSamples) {
            this.samples.remove(0);
        }
        this.peak = Math.max(this.peak, sample);
        invalidate();
    }

    @Override
    public void onDraw(@NonNull3 Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2.0f;
        float width = getWidth();
        canvas.drawLine(0.0f, centerY, width, centerY, this.baselinePaint);
        if (this.samples.size() < 2) {
            return;
        }
        // With width 990 and 100 slots the step is 10 px, so sample 99 meets the right edge; fewer
        // samples cover only the left part.
        float step = width / (this.maxSamples - 1);
        int size = this.samples.size() - 1;
        for (int i = 0; i < size; i++) {
            float x = i * step;
            int next = i + 1;
            float level = Math.min(this.samples.get(i).floatValue() / this.peak, 1.0f);
            float nextLevel = Math.min(this.samples.get(next).floatValue() / this.peak, 1.0f);
            // Scaling by 0.8 keeps a margin: in a 200 px tall view, level 0.5 gives top 60 and
            // bottom 140.
            float top = centerY - ((level * centerY) * 0.8f);
            float bottom = centerY + ((level * centerY) * 0.8f);
            float nextTop = centerY - ((nextLevel * centerY) * 0.8f);
            float nextBottom = centerY + ((nextLevel * centerY) * 0.8f);
            Paint paint = this.wavePaint;
            // The shared paint takes the band of the left sample before all three lines of this
            // pair are drawn.
            paint.setColor(levelToColor(level));
            canvas.drawLine(x, top, next * step, nextTop, this.wavePaint);
            canvas.drawLine(x, bottom, next * step, nextBottom, this.wavePaint);
            canvas.drawLine(x, top, x, bottom, this.wavePaint);
        }
    }
}
