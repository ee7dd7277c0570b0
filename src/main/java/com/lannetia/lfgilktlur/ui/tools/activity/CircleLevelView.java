/*
 * Draws a circular bubble level: a filled disc, an outer and an inner ring, crosshair lines, tick
 * marks, and a dot whose offset from the centre shows two tilt readings. setValue stores the
 * readings, recolours the dot and both rings according to the larger reading, and invalidates the
 * view. onDraw then lays everything out from the current width and height. It clamps each reading
 * to plus or minus maxValue and maps it into the space between the two rings. All five paints are
 * built in the constructor, and only the dot and ring colours change afterwards.
 */
package com.lannetia.lfgilktlur.ui.tools.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;

/**
 * 圆形水平仪视图
 */
public final class CircleLevelView extends View {
    @NonNull3
    private final Paint outerRingPaint;
    @NonNull3
    private final Paint innerRingPaint;
    @NonNull3
    private final Paint dotPaint;
    @NonNull3
    private final Paint backgroundPaint;
    @NonNull3
    private final Paint gridPaint;
    /**
     * The last readings passed to setValue, stored without clamping. Both start at 0, which draws
     * the dot at the centre.
     */
    private float valueX;
    private float valueY;
    /**
     * The reading that maps to the dot's furthest offset; onDraw pins larger magnitudes at that
     * offset.
     */
    private final float maxValue;

    @JvmOverloads
    public CircleLevelView(@NonNull3 Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor replaces attrs with null and
        // defStyleAttr with 0.
        this(context, null, 0, 6, null);
        Preconditions.checkNotNullParameter(context,
                decryptString(new byte[]{},
                new byte[]{}));
    }

    @JvmOverloads
    public CircleLevelView(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        // Mask 4 keeps the given attrs and sets only defStyleAttr to its default of 0.
        this(context, attrs, 0, 4, null);
        Preconditions.checkNotNullParameter(context,
                decryptString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public CircleLevelView(@NonNull3 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNullParameter(context,
                decryptString(new byte[]{}, new byte[]{}));
        this.outerRingPaint = new Paint();
        this.outerRingPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        this.outerRingPaint.setStyle(Paint.Style.STROKE);
        this.outerRingPaint.setStrokeWidth(8.0F);
        this.outerRingPaint.setAntiAlias(true);
        this.innerRingPaint = new Paint();
        this.innerRingPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        this.innerRingPaint.setStyle(Paint.Style.STROKE);
        this.innerRingPaint.setStrokeWidth(4.0F);
        this.innerRingPaint.setAntiAlias(true);
        this.dotPaint = new Paint();
        this.dotPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setAntiAlias(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);
        this.gridPaint = new Paint();
        this.gridPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(1.0F);
        this.gridPaint.setAntiAlias(true);
        this.maxValue = 30.0F;
    }

    /**
     * Each set bit in mask marks an argument to replace with its default: bit 2 makes attrs null
     * and bit 4 makes defStyleAttr 0. The marker argument is not read.
     */
    public CircleLevelView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Angles start on the positive x axis and move clockwise on screen, because canvas y grows
     * downward.
     */
    private final void drawTicks(Canvas canvas, float centerX, float centerY, float radius) {
        Paint tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1.0F);
        tickPaint.setAntiAlias(true);

        int i;
        double angle;
        float innerX;
        float innerY;
        float outerX;
        float outerY;
        // Eight major ticks, one every 45 degrees, each a 1-pixel stroke from 0.9 to 0.95 of the
        // radius.
        for(i = 0; i < 8; ++i) {
            angle = (double)(i * 45);
            innerX = centerX + radius * 0.9F * (float)Math.cos(Math.toRadians(angle));
            innerY = centerY + radius * 0.9F * (float)Math.sin(Math.toRadians(angle));
            outerX = centerX + radius * 0.95F * (float)Math.cos(Math.toRadians(angle));
            outerY = centerY + radius * 0.95F * (float)Math.sin(Math.toRadians(angle));
            canvas.drawLine(innerX, innerY, outerX, outerY, tickPaint);
        }

        tickPaint.setStrokeWidth(0.5F);

        // Twenty-four positions, one every 15 degrees. When i % 3 == 0 the angle is a multiple of
        // 45 that already has a major tick, so only 16 shorter 0.5-pixel ticks are added, starting
        // at 0.92 of the radius.
        for(i = 0; i < 24; ++i) {
            if (i % 3 != 0) {
                angle = (double)(i * 15);
                innerX = centerX + radius * 0.92F * (float)Math.cos(Math.toRadians(angle));
                innerY = centerY + radius * 0.92F * (float)Math.sin(Math.toRadians(angle));
                outerX = centerX + radius * 0.95F * (float)Math.cos(Math.toRadians(angle));
                outerY = centerY + radius * 0.95F * (float)Math.sin(Math.toRadians(angle));
                canvas.drawLine(innerX, innerY, outerX, outerY, tickPaint);
            }
        }

    }

    private static byte[] xorBytes(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] result = encryptedBytes;
        int keyLen = keyBytes.length;
        int textLen = encryptedBytes.length;
        // The class-name length terms cancel, so each input byte is XORed exactly once with the
        // repeating key, in place. A non-empty input needs a non-empty key.
        for (int keyIndex = 0, index = 0; index < textLen + CircleLevelView.class.getName().length() - CircleLevelView.class.getName().length(); index++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            result[index] ^= keyBytes[keyIndex];
            keyIndex++;
        }
        return result;
    }

    public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    public final void setValue(float x, float y) {
        this.valueX = x;
        this.valueY = y;
        // The larger of the two absolute readings picks the colour band: at most 1, at most 3, at
        // most 5, or above 5. For (0.5, -2.5) the larger value is 2.5, so the second band applies.
        float maxAngle = Math.max(Math.abs(x), Math.abs(y));
        if (maxAngle <= 1.0F) {
            this.dotPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        } else if (maxAngle <= 3.0F) {
            this.dotPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        } else if (maxAngle <= 5.0F) {
            this.dotPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        } else {
            this.dotPaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
        }

        // The rings take the dot's colour, so the whole level shows the same band.
        this.outerRingPaint.setColor(this.dotPaint.getColor());
        this.innerRingPaint.setColor(this.dotPaint.getColor());
        this.invalidate();
    }

    @Override
    public void onDraw(@NonNull3 Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas,
                decryptString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        float centerX = (float)this.getWidth() / 2.0F;
        float centerY = (float)this.getHeight() / 2.0F;
        // For example, a 500 x 300 view gives a centre of (250, 150) and a radius of 300 / 2 * 0.8
        // = 120, which leaves a margin inside the shorter side. innerRadius is then 36.
        float radius = Math.min((float)this.getWidth(), (float)this.getHeight()) / 2.0F * 0.8F;
        float innerRadius = radius * 0.3F;
        canvas.drawCircle(centerX, centerY, radius, this.backgroundPaint);
        canvas.drawCircle(centerX, centerY, radius, this.outerRingPaint);
        canvas.drawCircle(centerX, centerY, innerRadius, this.innerRingPaint);
        canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, this.gridPaint);
        canvas.drawLine(centerX, centerY - radius, centerX, centerY + radius, this.gridPaint);
        float clampedX = Math.max(-this.maxValue, Math.min(this.maxValue, this.valueX));
        float clampedY = Math.max(-this.maxValue, Math.min(this.maxValue, this.valueY));
        // The gap between the two rings, 84 in that example. Scaling by 0.8 keeps the furthest dot
        // (67.2 plus its radius of 10.8) inside it.
        float maxOffset = radius - innerRadius;
        // y is subtracted because canvas y grows downward, so a positive reading moves the dot up.
        // In the example, x = 15 puts the dot at 250 + 15 / 30 * 84 * 0.8 = 283.6. y = 45 is
        // clamped to 30 and puts it at 150 - 67.2 = 82.8.
        float dotX = centerX + clampedX / this.maxValue * maxOffset * 0.8F;
        float dotY = centerY - clampedY / this.maxValue * maxOffset * 0.8F;
        float dotRadius = innerRadius * 0.3F;
        canvas.drawCircle(dotX, dotY, dotRadius, this.dotPaint);
        Paint highlightPaint = new Paint();
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAlpha(150);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAntiAlias(true);
        // A small translucent white spot (alpha 150 of 255), offset up and to the left of the
        // dot's centre. It is drawn after the dot so it sits on top.
        canvas.drawCircle(dotX - dotRadius * 0.3F, dotY - dotRadius * 0.3F, dotRadius * 0.4F, highlightPaint);
        // The ticks are drawn last, over the background disc and the rings.
        this.drawTicks(canvas, centerX, centerY, radius);
    }
}
