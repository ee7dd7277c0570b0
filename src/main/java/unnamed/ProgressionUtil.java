package unnamed;

import kotlin.internal.ProgressionUtilKt;

/** The last element a progression reaches from start towards end by step (Kotlin's getProgressionLastElement). */
public final class ProgressionUtil {
    private ProgressionUtil() {
    }

    public static int progressionLastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
