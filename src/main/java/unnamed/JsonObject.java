package unnamed;

import com.google.gson.JsonElement;

/** A JSON object read by JsonParser. */
public final class JsonObject {
    private final com.google.gson.JsonObject json;

    JsonObject(com.google.gson.JsonObject json) {
        this.json = json;
    }

    public JsonArray getArray(String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : new JsonArray(value.getAsJsonArray());
    }

    public String getString(String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
