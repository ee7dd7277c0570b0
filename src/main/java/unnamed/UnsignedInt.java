package unnamed;

/** An unsigned int made from the bits of a signed one (Kotlin's UInt, which Java sees as its int). */
public final class UnsignedInt {
    private UnsignedInt() {
    }

    public static int fromBits(int bits) {
        return bits;
    }
}
