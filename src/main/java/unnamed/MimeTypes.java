package unnamed;

import java.util.Locale;

/** MIME types named by RFC 6381 codec strings. */
public final class MimeTypes {

    private MimeTypes() {
    }

    /** Returns the MIME type of the first audio codec in a comma-separated codecs string, or null. */
    public static String getAudioMediaMimeType(String codecs) {
        return firstOfKind(codecs, "audio/");
    }

    /** Returns the MIME type of the first video codec in a comma-separated codecs string, or null. */
    public static String getVideoMediaMimeType(String codecs) {
        return firstOfKind(codecs, "video/");
    }

    private static String firstOfKind(String codecs, String kind) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String mimeType = getMediaMimeType(codec.trim().toLowerCase(Locale.ROOT));
            if (mimeType != null && mimeType.startsWith(kind)) {
                return mimeType;
            }
        }
        return null;
    }

    private static String getMediaMimeType(String codec) {
        if (codec.startsWith("avc1") || codec.startsWith("avc3")) {
            return "video/avc";
        } else if (codec.startsWith("hev1") || codec.startsWith("hvc1")) {
            return "video/hevc";
        } else if (codec.startsWith("mp4a")) {
            return "audio/mp4a-latm";
        } else if (codec.startsWith("ac-3")) {
            return "audio/ac3";
        } else if (codec.startsWith("ec-3")) {
            return "audio/eac3";
        }
        return null;
    }
}
