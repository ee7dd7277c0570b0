/*
 * Holds bitmap data in public mutable fields; visible and selected start true, and minDistance
 * starts at the largest float.
 */
package unnamed;

import android.graphics.Bitmap;

public class PhotoItem {
    public Bitmap bitmap;
    public int offset,tag,width, height;
    public int position;
    public float scale;
    public boolean visible = true;
    public boolean selected = true;
    public float minDistance = Float.MAX_VALUE;
}
