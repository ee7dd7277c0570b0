/*
 * Picks a media extractor for a URI by testing the ending of its last path segment and the
 * format's sample MIME type. It returns the extractor paired with a flag that is true only for the
 * Mp3Extractor, Ac3Extractor and AdtsExtractor branches. The tests run in a fixed order, so a
 * passthrough match wins over every later one. A previous extractor is reused only when none of
 * the first four branches match, and anything still unmatched falls through to a TsExtractor.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/**
 * A factory that selects extractor according to the uri suffix.
 */
public final class ExtractorFactoryByUri implements ExtractorFactory {
  public final static String mp3Suffix = "", adtsSuffix = "", ac3Suffix = "", ac3AltSuffix = "", passthroughSuffix = "",
          passthroughAltSuffix = "", mp4Suffix = "", mp4ShortPrefix = "", mp4LongPrefix = "";

  @Override
  public Pair<Extractor, Boolean> selectExtractor(Extractor previousExtractor, Uri uri, Format format,
                                                  List<Format> muxedCaptionFormats, DrmInitData drmInitData, ExtractorOutput output) {
    String lastPathSegment = uri.getLastPathSegment();
    // A URI with no path segments is treated as an empty segment, so the suffix tests below never
    // see null.
    if (lastPathSegment == null) {
      lastPathSegment = "";
    }
    boolean retry = false;
    Extractor extractor;
    if ("".equals(format.sampleMimeType)
            || lastPathSegment.endsWith("")
            || lastPathSegment.endsWith("")) {
      extractor = new PassthroughExtractor(format.language, output);
    } else if (lastPathSegment.endsWith("")) {
      retry = true;
      extractor = new Mp3Extractor();
    } else if (lastPathSegment.endsWith("")
            || lastPathSegment.endsWith("")) {
      retry = true;
      extractor = new Ac3Extractor();
    } else if (lastPathSegment.endsWith("")) {
      retry = true;
      extractor = new AdtsExtractor(0, 0L);
    } else if (previousExtractor != null) {
      extractor = previousExtractor;
    } else if (lastPathSegment.endsWith("") || lastPathSegment.startsWith("", lastPathSegment.length() - 4)
            || lastPathSegment.startsWith("", lastPathSegment.length() - 5)) {
      extractor = new Mp4Extractor(0, output, null, drmInitData,
              muxedCaptionFormats != null ? muxedCaptionFormats : Collections.<Format>emptyList());
    } else {
      // Flags for the payload reader factory
      int esReaderFactoryFlags;
      // Supplied caption formats select 48 as the base flags; without them the list is replaced by
      // an empty one and the base is 16.
      if (muxedCaptionFormats != null) {
        esReaderFactoryFlags = 48;
      } else {
        muxedCaptionFormats = Collections.emptyList();
        esReaderFactoryFlags = 16;
      }
      String codecs = format.codecs;
      if (!TextUtils.isEmpty(codecs)) {
        // When codecs are listed, bit 2 is set unless the audio codec maps to audio/mp4a-latm, and
        // bit 4 is set unless the video codec maps to video/avc; with no codecs neither bit is
        // added.
        if (!"audio/mp4a-latm".equals(MimeTypes.getAudioMediaMimeType(codecs))) {
          esReaderFactoryFlags |= 2;
        }
        if (!"video/avc".equals(MimeTypes.getVideoMediaMimeType(codecs))) {
          esReaderFactoryFlags |= 4;
        }
      }
      extractor =
              new TsExtractor(
                      2,
                      output,
                      new DefaultTsPayloadReaderFactory(esReaderFactoryFlags, muxedCaptionFormats));
    }
    return Pair.create(extractor, retry);
  }
}
