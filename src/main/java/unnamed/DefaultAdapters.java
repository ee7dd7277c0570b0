package unnamed;

import com.alibaba.fastjson.serializer.DateCodec;

import java.lang.reflect.Type;

/** The built-in adapters other adapters build on. */
public final class DefaultAdapters {
    /** Reads a date (number, text or formatted text) through fastjson's DateCodec. */
    public static final TypeAdapterBase dateAdapter = new TypeAdapterBase() {
        @Override
        public <T> T deserializeFormatted(ValueReader reader, Type type, Object fieldName, String format, int features) {
            return DateCodec.instance.deserialze(reader, type, fieldName, format, features);
        }

        @Override
        public int getFormatVersion() {
            return DateCodec.instance.getFastMatchToken();
        }
    };

    private DefaultAdapters() {
    }
}
