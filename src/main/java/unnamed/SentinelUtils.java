package unnamed;

/** Wraps a found node or the closed marker as the result of a walk (the value itself, as Kotlin's inline class keeps it). */
public final class SentinelUtils {
    private SentinelUtils() {
    }

    public static Object toResult(Object value) {
        return value;
    }
}
