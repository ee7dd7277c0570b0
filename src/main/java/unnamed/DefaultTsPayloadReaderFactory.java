package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.List;

/** The settings for reading a transport stream's payloads: flags and the muxed caption formats. */
public final class DefaultTsPayloadReaderFactory {

    public final int flags;
    public final List<Format> closedCaptionFormats;

    public DefaultTsPayloadReaderFactory(int flags, List<Format> closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
