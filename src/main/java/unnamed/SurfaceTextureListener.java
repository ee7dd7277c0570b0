/*
 * Declares one callback that receives a SurfaceTexture when it is updated.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureListener {
    void onSurfaceTextureUpdated(SurfaceTexture surface);
}
