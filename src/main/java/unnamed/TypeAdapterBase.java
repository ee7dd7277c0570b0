/*
 * Adapts a format-aware deserializer to the TypeConverter interface. convert and getFeatureFlags
 * delegate to deserialize and getFormatVersion. deserialize calls deserializeFormatted with a null
 * format and zero features.
 */
package unnamed;

import java.lang.reflect.Type;

/** A converter that reads with a format (fastjson's ContextObjectDeserializer, its members named otherwise). */
public abstract class TypeAdapterBase implements TypeConverter {
    public abstract <T> T deserializeFormatted(ValueReader reader, Type type, Object fieldName, String format, int features);

    public <T> T deserialize(ValueReader reader, Type type, Object fieldName) {
        return deserializeFormatted(reader, type, fieldName, null, 0);
    }

    public abstract int getFormatVersion();

    @Override
    public <T> T convert(ValueReader reader, Type targetType, Object defaultValue) {
        // The converter's defaultValue argument is passed on as the field name, not used as a
        // fallback value.
        return deserialize(reader, targetType, defaultValue);
    }

    @Override
    public int getFeatureFlags() {
        // The feature flags reported to callers are whatever getFormatVersion returns.
        return getFormatVersion();
    }
}
