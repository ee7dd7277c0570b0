package unnamed;

/** Reads JSON text into a class, handed on to JsonParser (Gson). */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonParser.fromJson(json, type);
    }
}
