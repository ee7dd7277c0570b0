/*
 * Draws a circular progress indicator: a full track circle, an arc from twelve o'clock sweeping
 * progress times 360 degrees, and a centred text label. initPaints reads the default colours from
 * resources and builds the paints once. The setters only store values and invalidate, and onDraw
 * re-applies stroke widths, colours and text size from the current size on every pass.
 */
package com.lannetia.lfgilktlur.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lannetia.lfgilktlur.R;

import unnamed.Nullable2;

public class CircularProgressBar extends View {
    /**
     * Must stay non-null, because onDraw calls content.length().
     */
    private String content;
    private int progressColor;
    private int trackColor;
    private int textColor;
    /**
     * Fraction of a full turn, so 1 draws the whole circle.
     */
    private float progress;

    private Paint progressArcPaint;
    private Paint trackPaint;
    private Paint textPaint;
    /**
     * Reused on each draw to receive the measured box of content.
     */
    private Rect textBounds;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable2 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        // Определяем цвета
        progressColor = getResources().getColor(R.color.circular_progress_color);
        trackColor = getResources().getColor(R.color.circular_track_color);
        textColor = getResources().getColor(R.color.circular_text_color);

        // Начальное значение
        progress = 0;
        content = "";

        // Paint для дуги заполнения
        progressArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressArcPaint.setStyle(Paint.Style.STROKE);
        progressArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Paint для фонового круга
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);

        // Paint для текста
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL); // стиль заливки для текста
        textPaint.setColor(textColor);
        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // Вычисляем радиус
        float radius = Math.min(centerX, centerY) * 0.8f;

        // Рисуем фоновый круг
        trackPaint.setColor(trackColor);
        // For a 200 by 300 view the centre is (100, 150) and the radius 80, giving 8 px strokes on
        // both circles.
        trackPaint.setStrokeWidth(radius * 0.1f); // Ширина трека 10% от радиуса
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        // Рисуем дугу заполнения
        progressArcPaint.setColor(progressColor);
        progressArcPaint.setStrokeWidth(radius * 0.1f);
        // A progress of 0.25 sweeps 90 degrees, ending at three o'clock.
        float sweepAngle = progress * 360f;
        canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                -90, // Начинаем с -90 градусов (сверху)
                sweepAngle,
                false,
                progressArcPaint
        );

        // Рисуем текст посередине
        textPaint.setTextSize(radius * 0.6f); // Размер текста 60% от радиуса
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        // Bounds are measured from the baseline origin, so subtracting their centre from the view
        // centre puts the middle of the glyphs, not the baseline, at the centre.
        canvas.drawText(
                content,
                centerX - textBounds.exactCenterX(),
                centerY - textBounds.exactCenterY(),
                textPaint
        );
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // Перерисовываем View
    }

    public void setContent(String content) {
        this.content = content;
        invalidate(); // Перерисовываем View
    }

    /**
     * Recolours the track instead, and skips the superclass call, so the real view background
     * stays unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.trackColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        // Set on the paint here because onDraw never re-applies textColor, unlike the track and
        // progress colours.
        textPaint.setColor(color);
        invalidate();
    }
}
