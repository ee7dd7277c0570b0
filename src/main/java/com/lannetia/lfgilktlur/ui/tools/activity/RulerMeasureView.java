/*
 * Draws a vertical ruler on screen and lets the user measure a span between two draggable markers.
 * onSizeChanged derives the pixel scale from the display's vertical density. onDraw uses that
 * scale to lay ticks out from the vertical centre in both directions and, once measuring has
 * begun, draws the two markers and the span between them. onTouchEvent owns the marker state: a
 * press places or grabs a marker, a move drags the nearer one, and a release reports the span in a
 * toast. Each marker change calls invalidate so the next onDraw shows it.
 */
package com.lannetia.lfgilktlur.ui.tools.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Preconditions;

public final class RulerMeasureView extends View {
    @NonNull
    private final Paint tickPaint;
    @NonNull
    private final Paint majorTickPaint;
    @NonNull
    private final Paint titlePaint;
    @NonNull
    private final Paint numberPaint;
    @NonNull
    private final Paint markerPaint;
    @NonNull
    private final Paint handlePaint;
    /**
     * Computed as ydpi / 25.4, so it is really pixels per millimetre: each scale step and each
     * distance unit is one millimetre. It stays 0 until the first onSizeChanged call.
     */
    private float pixelsPerCm;
    /**
     * The two markers are y coordinates in view pixels. Either one may be the upper one, so
     * drawing code takes the min and max of the pair.
     */
    private float firstMarker;
    private float secondMarker;
    /**
     * Set by the first press. Nothing in this class clears it, so afterwards markers are always
     * drawn.
     */
    private boolean measuring;
    /**
     * Lets ACTION_MOVE and ACTION_UP act only after a press inside this view; ACTION_UP clears it
     * so the toast shows once per gesture.
     */
    private boolean dragging;

    @JvmOverloads
    public RulerMeasureView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor passes null attrs and a
        // defStyleAttr of 0.
        this(context, null, 0, 6, null);
        Preconditions.checkNotNullParameter(context,
                decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        Preconditions.checkNotNullParameter(context,
                decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNullParameter(context,
                decodeString(new byte[]{}, new byte[]{}));
        // The paints are built once here and reused on every draw, so onDraw allocates none. Text
        // sizes and stroke widths are raw pixels, not density-scaled.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.tickPaint = paint;
        Paint paint1 = new Paint();
        paint1.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint1.setStrokeWidth(2.0f);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setAntiAlias(true);
        this.majorTickPaint = paint1;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint2.setTextSize(48.0f);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        paint2.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint3.setTextSize(24.0f);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setAntiAlias(true);
        this.numberPaint = paint3;
        Paint paint4 = new Paint();
        paint4.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint4.setStrokeWidth(3.0f);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setAntiAlias(true);
        this.markerPaint = paint4;
        Paint paint5 = new Paint();
        paint5.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        paint5.setStyle(Paint.Style.FILL);
        paint5.setAntiAlias(true);
        this.handlePaint = paint5;
    }

    public RulerMeasureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, DefaultConstructorMarker defStyleMarker) {
        // The fourth argument acts as a bit mask: bit 2 replaces attrs with null, and bit 4
        // replaces defStyleAttr with 0.
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void drawMarkers(Canvas canvas, float centerX) {
        float min = Math.min(firstMarker, secondMarker);
        float max = Math.max(firstMarker, secondMarker);
        // The crossbars reach 50 px on each side of the centre, so each is 100 px wide.
        float markerWidth = 50f;
        float startX = centerX - markerWidth;
        float endX = centerX + markerWidth;
        canvas.drawLine(startX, min, endX, min, markerPaint);
        canvas.drawLine(startX, max, endX, max, markerPaint);
        canvas.drawLine(centerX, min, centerX, max, markerPaint);
        canvas.drawCircle(centerX, min, 8f, handlePaint);
        canvas.drawCircle(centerX, max, 8f, handlePaint);
        float distancePx = Math.abs(max - min);
        // Example: markers 250 px apart at about 17.32 px per unit give about 14.43 units, which
        // takes the second branch and is formatted as 1.443.
        float distanceCm = distancePx / pixelsPerCm;
        String measureText;
        // Spans under 10 units are formatted as they are; longer ones are divided by 10 first. The
        // toast uses the same rule, so both must change together.
        if (distanceCm < 10f) {
            Object[] objArr = new Object[]{Float.valueOf(distanceCm)};
            measureText = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(objArr, objArr.length));
            Preconditions.checkNotNullExpressionValue(measureText, decodeString(new byte[]{}, new byte[]{}));
        } else {
            Object[] objArr2 = new Object[]{Float.valueOf(distanceCm / 10)};
            measureText = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(objArr2, objArr2.length));
            Preconditions.checkNotNullExpressionValue(measureText, decodeString(new byte[]{}, new byte[]{}));
        }
        // The label sits 80 px right of the centre line, level with the midpoint of the span.
        canvas.drawText(measureText, centerX + 80, (min + max) / 2, numberPaint);
    }

    private final void drawScale(Canvas canvas, float startX, float endX, float centerX) {
        float centerY;
        // The loop counts up to height / scale, enough to cover the whole height from the centre.
        // Steps past either edge are filtered out below. Example: height 1000 px and 10 px per
        // unit give lastLine 100 and centreY 500, so upper ticks are drawn for i 0..50 and lower
        // ticks for i 1..50.
        float totalLines = getHeight() / pixelsPerCm;
        centerY = getHeight() / 2f;
        int lastLine = (int) totalLines;
        if (lastLine >= 0) {
            int i = 0;
            while (true) {
                float upperY = centerY - (i * pixelsPerCm);
                float lowerY = centerY + (i * pixelsPerCm);
                if (upperY >= 0) {
                    drawTick(canvas, startX, endX, upperY, i, true);
                }
                // Skipping i == 0 keeps the centre tick from being drawn twice.
                if (i > 0 && lowerY <= getHeight()) {
                    drawTick(canvas, startX, endX, lowerY, i, false);
                }
                // Compared before incrementing so the counter cannot overflow
                if (i == lastLine) {
                    return;
                }
                i++;
            }
        }
    }

    private final void showDistanceToast() {
        // Recomputes the span from the raw markers, since abs makes their order irrelevant.
        float distancePx = Math.abs(secondMarker - firstMarker);
        float distanceCm = distancePx / pixelsPerCm;

        String measureResult;
        if (distanceCm < 10f) {
            Object[] objArr = new Object[]{Float.valueOf(distanceCm)};
            measureResult = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(objArr, objArr.length));
            Preconditions.checkNotNullExpressionValue(measureResult, decodeString(new byte[]{}, new byte[]{}));
        } else {
            Object[] objArr2 = new Object[]{Float.valueOf(distanceCm / 10)};
            measureResult = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(objArr2, objArr2.length));
            Preconditions.checkNotNullExpressionValue(measureResult, decodeString(new byte[]{}, new byte[]{}));
        }
        Toast.makeText(getContext(), measureResult, Toast.LENGTH_SHORT).show();
    }

    private final void drawTick(Canvas canvas, float startX, float endX, float y, int index, boolean isUpper) {
        float tickLength;
        // Every 10th step gets a 15 px major tick with a label. Every 5th step gets a 10 px tick,
        // and the rest get 5 px. Ticks grow outward from both margins, not into the middle.
        if (index % 10 == 0) {
            tickLength = 15f;
            canvas.drawLine(startX - tickLength, y, startX, y, majorTickPaint);
            canvas.drawLine(endX, y, endX + tickLength, y, majorTickPaint);
            int number = index / 10;
            // Index 0, the centre, gets no label. Labels above the centre are shown as negative.
            // Example: index 20 above the centre reads -2, and index 20 below it reads 2.
            if (number > 0) {
                int displayNumber = isUpper ? -number : number;
                String numberText = String.valueOf(displayNumber);
                float labelOffsetX = 30f;
                // The +8 shifts the baseline down so the 24 px text sits roughly centred on its
                // tick.
                float labelY = y + 8;
                canvas.drawText(numberText, startX - labelOffsetX, labelY, numberPaint);
                canvas.drawText(String.valueOf(displayNumber), endX + labelOffsetX, labelY, numberPaint);
            }
        } else if (index % 5 == 0) {
            tickLength = 10f;
            canvas.drawLine(startX - tickLength, y, startX, y, tickPaint);
            canvas.drawLine(endX, y, endX + tickLength, y, tickPaint);
        } else {
            tickLength = 5f;
            canvas.drawLine(startX - tickLength, y, startX, y, tickPaint);
            canvas.drawLine(endX, y, endX + tickLength, y, tickPaint);
        }
    }

    private final void drawCenterLabel(Canvas canvas, float centerX) {
        float centerY;

        // The label's baseline sits on the centre line, where the scale's zero tick is drawn.
        centerY = getHeight() / 2f;
        String label = decodeString(new byte[]{}, new byte[]{});
        canvas.drawText(label, centerX, centerY, titlePaint);
    }


    private static byte[] xorBytes(byte[] encrypted, byte[] keyBytes) {
        int encryptedLength = encrypted.length;
        int keyLength = keyBytes.length;
        int keyIndex = 0;
        // The two name-length terms cancel, so the loop covers every byte of encrypted. Bytes are
        // changed in place, and the same array is returned.
        for (int byteIndex = 0; byteIndex < encryptedLength+ RulerMeasureView.class.getName().length() - RulerMeasureView.class.getName().length(); byteIndex++) {
            // The key repeats from its first byte. A non-empty input therefore needs a non-empty
            // key, or keyBytes[0] throws ArrayIndexOutOfBoundsException.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encrypted[byteIndex] = (byte) (encrypted[byteIndex] ^ keyBytes[keyIndex]);
            keyIndex++;
        }

        return encrypted;
    }

    public static String decodeString(byte[] encrypted, byte[] keyBytes) {
        byte[] resultBytes = xorBytes(encrypted, keyBytes);
        return new String(resultBytes, StandardCharsets.UTF_8);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float margin = 40f;

        // The scale is drawn first and the markers last, so the markers paint over the ticks and
        // the label.
        drawScale(canvas, margin, getWidth() - margin, centerX);
        drawCenterLabel(canvas, centerX);
        if (measuring) {
            drawMarkers(canvas, centerX);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 25.4 mm per inch turns dots per inch into pixels per millimetre. Example: ydpi 440 gives
        // about 17.32. Only the vertical density is used because the ruler measures along y.
        pixelsPerCm = metrics.ydpi / 25.4f;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Preconditions.checkNotNullParameter(event, decodeString(new byte[]{}, new byte[]{}));
        float touchY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first press puts both markers on the touch point, so the span starts at
                // zero.
                if (!measuring) {
                    firstMarker = event.getY();
                    secondMarker = event.getY();
                    measuring = true;
                } else {
                    touchY = event.getY();
                    float distanceToFirst = Math.abs(touchY - firstMarker);
                    float distanceToSecond = Math.abs(touchY - secondMarker);
                    // A press within 50 px of the first marker grabs it, even if the second is
                    // closer. A press far from both restarts the span there.
                    if (distanceToFirst < 50f) {
                        firstMarker = touchY;
                    } else if (distanceToSecond < 50f) {
                        secondMarker = touchY;
                    } else {
                        firstMarker = touchY;
                        secondMarker = touchY;
                    }
                }
                dragging = true;
                invalidate();
                // Returning true for ACTION_DOWN is what makes the view receive the later MOVE and
                // UP events of the gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (measuring && dragging) {
                    touchY = event.getY();
                    // The nearer marker follows the finger, and a tie moves the second. Example:
                    // after a fresh press both markers match, so the second marker is dragged and
                    // the first stays as the anchor.
                    if (Math.abs(touchY - firstMarker) < Math.abs(touchY - secondMarker)) {
                        firstMarker = touchY;
                    } else {
                        secondMarker = touchY;
                    }
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
                // The span is reported once, when the finger lifts after a press in this view.
                if (measuring && dragging) {
                    dragging = false;
                    showDistanceToast();
                }
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }
}
