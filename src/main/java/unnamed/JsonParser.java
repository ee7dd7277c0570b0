package unnamed;

import com.google.gson.Gson;

/** Reads JSON text, handed on to Gson: into a class, or into a tree of JsonObject and JsonArray. */
public final class JsonParser {
    static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static JsonObject parseString(String json) {
        return new JsonObject(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }
}
