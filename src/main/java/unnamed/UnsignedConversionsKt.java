/*
 * Converts signed primitive values to unsigned 32-bit values held in plain Java ints. The integer
 * conversions keep or sign-extend the bits, while the floating-point conversions go through the
 * Kotlin runtime.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UnsignedKt;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

/**
 * Conversions of signed primitive values to unsigned int values.
 */
public final class UnsignedConversionsKt {

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int floatToUInt(float value) {
        // The float widens to double exactly and then follows the double rules: NaN and negatives
        // give 0, values above the unsigned maximum saturate, and fractions truncate toward zero.
        return UnsignedKt.doubleToUInt(value);
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int doubleToUInt(double value) {
        return UnsignedKt.doubleToUInt(value);
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int byteToUInt(byte value) {
        // Sign extension applies, so byte -1 becomes 0xFFFFFFFF, which reads as unsigned
        // 4294967295; short values work the same way.
        return value;
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int shortToUInt(short value) {
        return value;
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int intToUInt(int value) {
        return value;
    }

    /**
     * Keeps the lowest 32 bits of the value.
     */
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int longToUInt(long value) {
        // For example, 0x100000005L becomes 5, and -1L becomes 0xFFFFFFFF.
        return (int) value;
    }
}
