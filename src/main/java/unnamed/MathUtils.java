package unnamed;

import kotlin.math.MathKt;

/** Kotlin math functions for the decompiled callers, handed on to kotlin-stdlib. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Degrees rounded to the nearest whole number (Kotlin's roundToInt). */
    public static int formatDegrees(float degrees) {
        return MathKt.roundToInt(degrees);
    }
}
