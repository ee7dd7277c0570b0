package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf / emptyList. */
public final class ListHelper {
    private ListHelper() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
