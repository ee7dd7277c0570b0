/*
 * Writes a format and its keys to a data stream and reads them back. The writer and reader fix the
 * field order, and subclasses supply only the per-key write and read and the final object. Both
 * sides must keep the same order, or every later field is misread.
 */
package unnamed;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A {@link Format} that also names a list of keys, each written and read by the subclass. */
public abstract class BaseFormat<K> extends Format {

    /**
     * Written after the data, one entry per key, each through the subclass's write.
     */
    public final List<K> keys;

    protected BaseFormat(String formatTag, int typeId, Uri uri, boolean hasVideo, byte[] data, List<K> keys) {
        super(formatTag, typeId, uri, hasVideo, data);
        this.keys = keys;
    }

    protected abstract void write(DataOutputStream output, K key) throws IOException;

    /**
     * The order is uri, hasVideo, data length, data bytes, key count, then each key.
     * readFromStream reads them back in that order.
     */
    @Override public final void writeToStream(DataOutputStream output) throws IOException {
        output.writeUTF(uri.toString());
        output.writeBoolean(hasVideo);
        // The length prefix tells the reader how many bytes to take back.
        output.writeInt(data.length);
        output.write(data);
        output.writeInt(keys.size());
        for (K key : keys) {
            write(output, key);
        }
    }

    /** Reads a {@link BaseFormat} back in the order {@link #writeToStream} wrote it. */
    public abstract static class Reader<K> extends Format.Reader {

        public Reader(String formatTag, int typeId) {
            super(formatTag, typeId);
        }

        protected abstract K read(DataInputStream input) throws IOException;

        protected abstract Format create(Uri uri, boolean hasVideo, byte[] data, List<K> keys);

        /**
         * Must mirror writeToStream exactly. Any change on one side needs the same change on the
         * other.
         */
        @Override public final Format readFromStream(DataInputStream input) throws IOException {
            Uri uri = Uri.parse(input.readUTF());
            boolean hasVideo = input.readBoolean();
            byte[] data = new byte[input.readInt()];
            // readFully blocks until every byte is read and throws EOFException if the stream ends
            // first.
            input.readFully(data);
            int count = input.readInt();
            // The list is sized from the stored count; each read call consumes one key's bytes.
            List<K> keys = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                keys.add(read(input));
            }
            return create(uri, hasVideo, data, keys);
        }
    }
}
