package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

/** Chooses the extractor for a media segment. */
public interface ExtractorFactory {

    /** Returns the extractor and whether another one may be tried if it does not fit. */
    Pair<Extractor, Boolean> selectExtractor(Extractor previousExtractor, Uri uri, Format format,
            List<Format> muxedCaptionFormats, DrmInitData drmInitData, ExtractorOutput output);
}
