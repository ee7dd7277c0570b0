package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A JSON array read by JsonParser. */
public final class JsonArray {
    private final com.google.gson.JsonArray json;

    JsonArray(com.google.gson.JsonArray json) {
        this.json = json;
    }

    public int size() {
        return json.size();
    }

    public JsonObject get(int index) {
        return new JsonObject(json.get(index).getAsJsonObject());
    }

    public <T> List<T> asList(Class<T> type) {
        List<T> items = new ArrayList<>(json.size());
        for (int i = 0; i < json.size(); i++) {
            items.add(JsonParser.GSON.fromJson(json.get(i), type));
        }
        return items;
    }
}
