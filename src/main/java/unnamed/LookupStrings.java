/*
 * Builds string constants by XOR-ing a data byte array with a repeating key array and reading the
 * result as UTF-8. Each constant is computed once when the class initializes, through decode,
 * which delegates the byte work to xorWithKey. The class holds no mutable state and exposes one
 * shared instance behind a private constructor.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class LookupStrings {

    /**
     * Each constant's data array is passed straight to decode, so the bytes it holds are rewritten
     * in place before becoming the string.
     */
    public static final String lookupKey01 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey02 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey03 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey04 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey05 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey06 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey07 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey08 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey09 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey10 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey11 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey12 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey13 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey14 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey15 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey16 = decode(new byte[]{ }, new byte[]{ });

    public static final String lookupKey17 = decode(new byte[]{ }, new byte[]{ });

    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final LookupStrings instance = new LookupStrings();

    private LookupStrings() { }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(final byte[] bytes1, final byte[] bytes2) {

        // The returned array is the same object as the data argument, so the caller's bytes are
        // overwritten rather than copied.
        final byte[] outArray = bytes1;
        final byte[] keyArray = bytes2;
        final int keyLength = bytes2.length;

        int keyIndex = 0;

        // The two name-length terms cancel, so the loop runs once per data byte.
        for (int i = 0;
             i < LookupStrings.class.getName().length() + outArray.length - LookupStrings.class.getName().length();
             i++) {

            // The key index wraps back to 0 so a short key repeats: data of length 5 with a key of
            // length 2 uses key bytes 0, 1, 0, 1, 0.
            if (keyIndex >= keyLength)
                keyIndex = 0;

            outArray[i] ^= keyArray[keyIndex]; keyIndex++;
        }

        return outArray;

    }

    /**
     * Decodes the XOR result as UTF-8, so multi-byte characters need their full byte sequence
     * restored by the key.
     */
    public static String decode(final byte[] bytes1, final byte[] bytes2) {
        return new String(xorWithKey(bytes1, bytes2), StandardCharsets.UTF_8);
    }

} // end LookupStrings class -----
