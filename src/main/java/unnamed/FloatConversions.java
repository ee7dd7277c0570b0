package unnamed;

import kotlin.UnsignedKt;

/** Floating-point to unsigned int conversions (Kotlin's doubleToUInt): NaN and negatives give 0, too large gives UInt.MAX. */
public final class FloatConversions {
    private FloatConversions() {
    }

    public static int floatToUIntBits(float value) {
        return UnsignedKt.doubleToUInt(value);
    }

    public static int doubleToUIntBits(double value) {
        return UnsignedKt.doubleToUInt(value);
    }
}
