package unnamed;

import kotlin.random.Random;

/** Kotlin's Random.Default for the decompiled callers. */
public final class RandomHelper {
    public static final Random Default = Random.Default;

    private RandomHelper() {
    }
}
