package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

/** Arithmetic on media timestamps and sorted time arrays. */
public final class EncodingUtil {

    private EncodingUtil() {
    }

    /** Returns timestamp * multiplier / divisor, without overflow in the product. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        return BigInteger.valueOf(timestamp).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }

    /** Returns numerator / denominator rounded up, for positive values. */
    public static long ceilDivide(long numerator, long denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /**
     * Returns the index of the first element of the sorted array greater than the value (or equal to
     * it when inclusive); the array's length if there is none, or its last index when stayInBounds.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        } else {
            while (index < array.length && array[index] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}
