/*
 * Holds mutable appearance settings for a shape, such as colors, size, stroke, padding, alpha and
 * visibility, plus four integer state codes from 0 to 3.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ShapeStyle {
    public static final int STATE_DONE = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ERROR = 3;

    @ColorInt
    public int[] colors;
    public int gravity;
    public int strokeWidth;
    public int alpha;
    public int opacity;
    public int width;
    public int padding;
    public boolean clipped;
    public int height;
    public boolean visible;
    public int textColor;
}
