/*
 * Contract for drawing onto a Canvas with a Paint and Bitmap, and for being told of new bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface CanvasRenderer {

    void draw(final Canvas canvas, final Paint paint, final Bitmap bitmap);

    void onBoundsChanged(final Rect bounds);

} // end CanvasRenderer interface -----
