package unnamed;

import java.lang.reflect.Type;

/** Turns what a reader reads into a value of the target type (fastjson's ObjectDeserializer, its members named otherwise). */
public interface TypeConverter {
    <T> T convert(ValueReader reader, Type targetType, Object defaultValue);

    int getFeatureFlags();
}
