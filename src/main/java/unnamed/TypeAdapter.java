package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** Writes a value as JSON (fastjson's ObjectSerializer, its member named otherwise). */
public interface TypeAdapter {
    void serializeCalendar(JsonOutput out, Object value, Object fieldName, Type fieldType, int features) throws IOException;
}
