package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Writer;

/** The JSON text being written: fastjson's SerializeWriter (final there) behind a Writer. */
public class JsonTextWriter extends Writer {
    public final SerializeWriter out;

    public JsonTextWriter(SerializerFeature... features) {
        this.out = new SerializeWriter(features);
    }

    public boolean isEnabled(SerializerFeature feature) {
        return out.isEnabled(feature);
    }

    public void writeInt(int i) {
        out.writeInt(i);
    }

    public void writeLong(long i) {
        out.writeLong(i);
    }

    public void writeString(String text) {
        out.writeString(text);
    }

    public void writeNull() {
        out.writeNull();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        out.write(cbuf, off, len);
    }

    @Override
    public void flush() {
        out.flush();
    }

    @Override
    public void close() {
        out.close();
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
