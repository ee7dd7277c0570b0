package unnamed;

import kotlin.ResultKt;

/** Kotlin's ResultKt.throwOnFailure for the decompiled coroutine bodies. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
