package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine intrinsics (kotlin.coroutines.intrinsics.IntrinsicsKt) for the decompiled callers. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
