package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's COROUTINE_SUSPENDED marker (kotlin.coroutines.intrinsics.IntrinsicsKt) for the decompiled callers. */
public final class SuspensionMarkers {
    private SuspensionMarkers() {
    }

    public static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
