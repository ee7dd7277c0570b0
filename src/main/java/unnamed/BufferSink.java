package unnamed;

import com.google.android.exoplayer2.trackselection.llLlLl11llLlLlLlL1;

public interface BufferSink extends Sink {

    public interface Factory {
        BufferSink create(Target target, Callback callback, int i, llLlLl11llLlLlLlL1 selection, Renderer[] renderers);
    }

    void setCallback(Callback callback);
}
