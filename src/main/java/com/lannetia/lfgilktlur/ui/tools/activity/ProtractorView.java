/*
 * Draws a semicircular protractor with a degree scale and, while measuring mode is on, a needle
 * that follows the user's touch. onSizeChanged sets the center and radius that both onDraw and
 * onTouchEvent rely on, so nothing lines up before the first layout. A touch is turned into an
 * angle from 0 to 180 degrees, stored in the angle field, passed to the listener and followed by a
 * redraw. Several paint colors are parsed from strings built by decodeString.
 */
package com.lannetia.lfgilktlur.ui.tools.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;

import unnamed.Callback;
import kotlin.jvm.JvmOverloads;
import unnamed.NonNull3;
import unnamed.Nullable2;

public final class ProtractorView extends View {
    /**
     * Paints are set up once in the constructor and reused on every draw; only tickPaint's stroke
     * width is changed while drawing, and drawScale restores it afterwards.
     */
    private final Paint arcPaint;
    private final Paint tickPaint;
    private final Paint needlePaint;
    private final Paint textPaint;

    private float centerX;
    private float centerY;

    private float radius;

    /**
     * Needle angle in degrees, kept within 0 to 180 by onTouchEvent, where 0 points to the left
     * end of the arc and 180 to the right end.
     */
    private float angle;
    /**
     * When false, the needle is hidden and onTouchEvent declines every touch.
     */
    private boolean measuring;

    private Callback<? super Float, Unit> listener;

    @JvmOverloads
    public ProtractorView(@NonNull3 Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public ProtractorView(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public ProtractorView(@NonNull3 Context context, @Nullable2 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        arcPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1f);
        tickPaint.setAntiAlias(true);

        needlePaint = new Paint();
        needlePaint.setColor(Color.RED);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        textPaint.setTextSize(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    /**
     * Positions are computed as center plus radius times cos(PI minus angle), which puts 0 degrees
     * at the left end of the arc. The y term is subtracted because screen y grows downward, so the
     * scale curves upward. For example, 90 degrees gives cos 0.5PI = 0 and sin = 1, which is the
     * point straight above the center.
     */
    private final void drawScale(Canvas canvas) {
        for (int i = 0; i <= 180; i += 10) {
            double angleRad = Math.toRadians(i);
            float startX = centerX + radius * 0.9f * (float) Math.cos(Math.PI - angleRad);
            float startY = centerY - radius * 0.9f * (float) Math.sin(Math.PI - angleRad);
            float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
            float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
            canvas.drawLine(startX, startY, endX, endY, tickPaint);

            // Labels sit at every 30 degrees, inside the ticks at 0.8 of the radius. Adding a
            // third of the text size moves the baseline down so the digits sit roughly centered on
            // that point.
            if (i % 30 == 0) {
                float textX = centerX + radius * 0.8f * (float) Math.cos(Math.PI - angleRad);
                float textY = centerY - radius * 0.8f * (float) Math.sin(Math.PI - angleRad) + textPaint.getTextSize() / 3;
                canvas.drawText(i + "", textX, textY, textPaint);
            }
        }

        // Minor ticks are shorter and thinner and skip multiples of 10, which already have major
        // ticks. The width is set back to 1 so the major ticks on the next draw are not thin.
        tickPaint.setStrokeWidth(0.5f);
        for (int i = 0; i <= 180; i += 5) {
            if (i % 10 != 0) {
                double angleRad = Math.toRadians(i);
                float startX = centerX + radius * 0.95f * (float) Math.cos(Math.PI - angleRad);
                float startY = centerY - radius * 0.95f * (float) Math.sin(Math.PI - angleRad);
                float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
                float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
                canvas.drawLine(startX, startY, endX, endY, tickPaint);
            }
        }
        tickPaint.setStrokeWidth(1f);
    }

    private final void drawNeedle(Canvas canvas) {
        double angleRad = Math.toRadians(angle);
        float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
        float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        Paint anglePaint = new Paint();
        anglePaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setStrokeWidth(2f);
        anglePaint.setAntiAlias(true);

        float arcRadius = radius * 0.3f;
        // In Android's clockwise angles, a start of 180 is the left side, so sweeping by angle
        // traces the same path as the needle from 0.
        canvas.drawArc(
                centerX - arcRadius, centerY - arcRadius,
                centerX + arcRadius, centerY + arcRadius,
                180f, angle, false, anglePaint
        );
    }

    // XORs text in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] text, byte[] key) {
        int textLen = text.length;
        int keyLen = key.length;
        int keySize = ProtractorView.class.getName().length();
        // text.length + keySize - keySize equals text.length, so each byte of text is changed
        // once, and text itself is modified and returned. If the key is empty and text is not,
        // key[0] throws ArrayIndexOutOfBoundsException.
        for (int i = 0, j = 0; i < textLen + keySize - keySize; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            text[i] ^= key[j];
        }
        return text;
    }

    public static String decodeString(byte[] text, byte[] key) {
        byte[] result = xorBytes(text, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public final void reset() {
        angle = 0f;
        // Both the angle and the needle are cleared, so turning measuring back on starts from 0
        // rather than the last reading.
        measuring = false;
        invalidate();
    }

    @Override
    public void onDraw(@NonNull3 Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(
                centerX - radius, centerY - radius,
                centerX + radius, centerY + radius,
                180f, 180f, false, arcPaint
        );
        drawScale(canvas);
        if (measuring) drawNeedle(canvas);
        canvas.drawCircle(centerX, centerY, 6f, needlePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w=1000 and h=600 give a center at (500, 480) and a radius of 210, so the
        // top of the arc lies at y=270.
        centerX = (float) w / 2;
        centerY = (float) h * 0.8f;
        radius = Math.min(w, h) * 0.35f;
    }

    @Override
    public boolean onTouchEvent(@NonNull3 MotionEvent event) {
        // Returning false here leaves the touch for other views. Returning true for ACTION_DOWN
        // below keeps the MOVE events coming to this view.
        if (!measuring) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - centerX;
                float dy = centerY - event.getY();
                // Negating dx measures the angle from the left horizontal. A touch to the right of
                // the center at the same height gives atan2(0, negative) = 180, and a touch
                // straight above gives 90.
                double angleRad = Math.atan2(dy, -dx);
                float newAngle = (float) Math.toDegrees(angleRad);
                // Touches below the center give negative angles. Those below the right half, under
                // -90, snap to 180, and the rest snap to 0.
                if (newAngle < 0f) newAngle = newAngle < -90f ? 180f : 0f;
                if (newAngle > 180f) newAngle = 180f;
                angle = newAngle;
                if (listener != null) listener.invoke(angle);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setMeasuringMode(boolean enabled) {
        // The stored angle is left as it is, so turning this on again shows the previous reading.
        measuring = enabled;
        invalidate();
    }

    /**
     * Only one listener is kept. A new callback replaces the old one, and it is called on every
     * DOWN or MOVE while measuring.
     */
    public final void setOnAngleChangeListener(@NonNull3 Callback<? super Float, Unit> callback) {
        listener = callback;
    }
}
