package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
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
        return FloatConversions.floatToUIntBits(value);
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int doubleToUInt(double value) {
        return FloatConversions.doubleToUIntBits(value);
    }

    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @SinceKotlin(version = "1.5")
    @InlineOnly
    public static final int byteToUInt(byte value) {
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
        return (int) value;
    }
}
