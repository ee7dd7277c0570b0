package unnamed;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A stored media request: its format tag and type, its uri and data; written to and read from a stream. */
public abstract class Format {

    public final String formatTag;
    public final int typeId;
    public final Uri uri;
    public final boolean hasVideo;
    public final byte[] data;

    protected Format(String formatTag, int typeId, Uri uri, boolean hasVideo, byte[] data) {
        this.formatTag = formatTag;
        this.typeId = typeId;
        this.uri = uri;
        this.hasVideo = hasVideo;
        this.data = data != null ? data : new byte[0];
    }

    public abstract Player createPlayer(PlayerContext context);

    public abstract void writeToStream(DataOutputStream output) throws IOException;

    /** Reads the {@link Format}s of one format tag and type back from a stream. */
    public abstract static class Reader {

        public final String formatTag;
        public final int typeId;

        public Reader(String formatTag, int typeId) {
            this.formatTag = formatTag;
            this.typeId = typeId;
        }

        public abstract Format readFromStream(DataInputStream input) throws IOException;
    }
}
