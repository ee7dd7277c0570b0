/*
 * Stores Segment values for a BaseFormat by writing each one as two ints and reading them back
 * through the static CODEC reader, which also rebuilds the format from a uri, a video flag, an
 * optional byte array and the segment list. The byte layout used by write and by read must stay in
 * step.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class ByteArrayCodec extends BaseFormat<Segment> {

    public static final int TYPE_ID = 0;
    public static final String FORMAT_TAG = "ss";

    public static final Format.Reader CODEC = new BaseFormat.Reader<Segment>(FORMAT_TAG, TYPE_ID) {

        @Override public Segment read(DataInputStream reader) throws IOException {
            // Java evaluates arguments left to right, so the first int read becomes the first
            // constructor argument, matching the order in which write emits start and then end.
            return new Segment(reader.readInt(), reader.readInt());
        }

        @Override public Format create(Uri uri, boolean hasVideo, byte[] sdcard, List<Segment> cache) {
            return new ByteArrayCodec(uri, hasVideo, sdcard, cache);
        }
    };

    public ByteArrayCodec(Uri uri, boolean hasVideo, @Nullable byte[] sdcard, List<Segment> cache) {
        super(FORMAT_TAG, TYPE_ID, uri, hasVideo, sdcard, cache);
    }


    @Override public Player createPlayer(PlayerContext context) {
        return new Player(formatTag, typeId, context);
    }



    @Override public void write(DataOutputStream writer, Segment word) throws IOException {
        writer.writeInt(word.start);
        writer.writeInt(word.end);
    }

}
