package unnamed;

import java.util.List;

/** Kotlin's listOf(vararg) under another name: the same as ListHelper.asList. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ListHelper.asList(elements);
    }
}
