/*
 * Animates a gray-white-gray gradient across the text by shifting the text paint's shader on each
 * draw. onSizeChanged builds the gradient once, at the first non-zero measured width. onDraw then
 * moves it and schedules the next draw 200 ms later, so the loop repeats as long as the view is
 * drawn.
 */
package com.lannetia.lfgilktlur.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: Shining text font view.
 */

public class ShiningFontView extends AppCompatTextView {

    private Paint paint;
    private LinearGradient gradient;
    private Matrix matrix;
    private int viewWidth;
    private int offset;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (matrix != null) {
            // Width 500 steps 100 per frame: offsets go from 100 to 1000, then 1100 exceeds 1000
            // and wraps to -500. Widths under 5 give a step of 0, so the band never moves.
            offset += viewWidth / 5;
            if (offset > viewWidth * 2) {
                offset = -viewWidth;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);

            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built only once, so later size changes keep the gradient made for the first width.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();

            if (viewWidth > 0) {
                paint = getPaint();

                final int[] colors = new int[]{Color.GRAY, Color.WHITE, Color.GRAY};

                // CLAMP keeps the text gray beyond the gradient's ends as it slides.
                gradient = new LinearGradient(0, 0, viewWidth, 0, colors, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);

                matrix = new Matrix();
            }
        }
    }

}
