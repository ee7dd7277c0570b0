package unnamed;

import com.google.android.exoplayer2.Format;

/** One encoded version of a media stream, described by its format. */
public class Representation {

    public final Format format;

    public Representation(Format format) {
        this.format = format;
    }
}
