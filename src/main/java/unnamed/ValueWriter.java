package unnamed;

import java.io.IOException;

/** Writes a value as JSON in the format of its context (fastjson's ContextObjectSerializer, its member named otherwise). */
public interface ValueWriter {
    void writeValue(JsonOutput out, Object value, SerializationContext ctx) throws IOException;
}
