/*
 * Draws a ring of 100 radial ticks, lighting them in pbColor up to the fraction held in percent
 * and the rest in bgColor. setPercent and setPbColor store a value and invalidate, and onDraw
 * reads both back. All ticks share one lazily created Paint from PaintHolder.
 */
package com.lannetia.lfgilktlur.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BatteryCountProgressView extends View {

    private float percent;
    private final int bgColor = 0xFF98BBFF;
    private int pbColor;

    private final PaintHolder paintHolder = new PaintHolder();

    {
        // Runs after the field initialisers and before any constructor body, so each view starts
        // at percent 0 with the default progress colour.
        resetState();
    }

    public BatteryCountProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void resetState() {
        this.percent = 0f;
        this.pbColor = 0xFFFFCB3F;
    }

    public final float getPercent() {
        return this.percent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.translate(canvas.getWidth() / 2.0F, canvas.getWidth() / 2.0F);
            int nTicks = 100;
            float tickHeight = 48.0F;
            float step = 360.0F / (nTicks * 1.0F);
            for (int count = 0; count < nTicks; ++count) {
                // Restoring after each tick stops the rotations adding up, so tick count is turned
                // count times 3.6 degrees from the original orientation.
                int save = canvas.save();
                try {
                    canvas.rotate(count * step, 0.0f, 0.0f);
                    // percent is a fraction: at 0.5 the test (count + 1) * 3.6 <= 180 lights ticks
                    // 0 to 49, and tick 0 stays lit even at 0.
                    if ((count + 1) * step <= this.percent * (float) 360) {
                        this.paintHolder.getPaint().setColor(this.pbColor);
                    } else if (count == 0) {
                        this.paintHolder.getPaint().setColor(this.pbColor);
                    } else {
                        this.paintHolder.getPaint().setColor(this.bgColor);
                    }

                    this.paintHolder.getPaint().setStrokeWidth(9.0F);
                    // A 48 px line starting 5 px inside the half-width radius and pointing toward
                    // the centre.
                    canvas.drawLine(0.0f, -((float) (canvas.getWidth() / 2) - 5.0F), 0.0f, -((float) (canvas.getWidth() / 2) - 5.0F) + tickHeight, this.paintHolder.getPaint());
                } finally {
                    canvas.restoreToCount(save);
                }
            }

        }
    }

    public final void setPbColor(int pbColor) {
        this.pbColor = pbColor;
        this.invalidate();
    }

    public final void setPercent(float percent) {
        this.percent = percent;
        this.invalidate();
    }


    public static final class PaintHolder {
        private Paint paint;

        private PaintHolder() {
        }

        public Paint getPaint() {
            if (this.paint == null) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                this.paint = new Paint(1);
            }

            return this.paint;
        }
    }
}
