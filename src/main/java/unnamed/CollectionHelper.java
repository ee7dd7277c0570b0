package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions, handed on to kotlin-stdlib. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** Kotlin's joinToString with its default arguments: a set bit of mask leaves that argument to its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** The last n items. */
    public static <T> List<T> limit(List<T> items, int n) {
        return CollectionsKt.takeLast(items, n);
    }

    /** The mean of the numbers, NaN when there are none. */
    public static double average(Iterable<? extends Number> numbers) {
        double sum = 0;
        int count = 0;
        for (Number number : numbers) {
            sum += number.doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}
