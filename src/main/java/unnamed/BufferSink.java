/*
 * Sink whose callback can be replaced, plus a factory that builds one from a target, callback,
 * track selection and renderers.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;

public interface BufferSink extends Sink {

    public interface Factory {
        BufferSink create(Target target, Callback callback, int i, TrackSelection selection, Renderer[] renderers);
    }

    void setCallback(Callback callback);
}
