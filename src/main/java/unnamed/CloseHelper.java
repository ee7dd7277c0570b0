package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's use { } ending: closes, keeping the first failure. Handed on to kotlin-stdlib. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
