package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions for the decompiled callers, handed on to kotlin-stdlib. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** Kotlin's joinToString with its default arguments, as BaseHelper.joinToString. */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                              int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return BaseHelper.joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static <T> T firstOrNull(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T getOrNull(List<? extends T> items, int index) {
        return CollectionsKt.getOrNull(items, index);
    }
}
