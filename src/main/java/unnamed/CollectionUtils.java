package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf / lastIndex (kotlin.collections.CollectionsKt) for the decompiled callers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int getLastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
