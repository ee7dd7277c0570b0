/*
 * Holds the settings an MP4 extractor is built with: flags, the output it writes to, a sideloaded
 * track format, DRM init data and caption formats. The constructor stores each argument as given,
 * with no checks.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

/** An extractor for (fragmented) MP4 streams. */
public final class Mp4Extractor implements Extractor {

    public final int flags;
    public final ExtractorOutput output;
    public final Format sideloadedTrackFormat;
    public final DrmInitData drmInitData;
    /**
     * The list reference is kept as passed, so later changes the caller makes to it show through
     * here.
     */
    public final List<Format> captionFormats;

    public Mp4Extractor(int flags, ExtractorOutput output, Format sideloadedTrackFormat,
            DrmInitData drmInitData, List<Format> captionFormats) {
        this.flags = flags;
        this.output = output;
        this.sideloadedTrackFormat = sideloadedTrackFormat;
        this.drmInitData = drmInitData;
        this.captionFormats = captionFormats;
    }
}
