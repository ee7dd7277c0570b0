/*
 * Wraps one interstitial load as a coroutine body that carries its placement ID. When run, it
 * checks that it is at its first and only state and rethrows any failure passed in as the resume
 * result. It then hands the ID to the shared preloader's interstitial loader and finishes with
 * Unit. A small XOR helper builds the message of its state error.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class InterstitialLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    int label;
    final String placementId;
    
    @Override
    @Nullable2
    public final Object invoke(@NonNull3 final CoroutineScope coroutineScope, @Nullable2 final Continuation<? super Unit> continuation) {
        return ((InterstitialLoadCoroutine)(Object)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    public InterstitialLoadCoroutine(final String placementId, final Continuation<? super InterstitialLoadCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.placementId = placementId;
    }
    
    /**
     * Applies xorBytes, then reads the result as UTF-8 text; the input array is altered in place.
     */
    public static String decodeXor(final byte[] array, final byte[] array2) {
        byte[] xorBytes = xorBytes(array, array2);
        return new String(xorBytes, StandardCharsets.UTF_8);
    }
    
    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(final byte[] array, final byte[] array2) {
        // The class-name length terms cancel, so i covers every data byte, while j wraps to zero.
        // For example, with a 3-byte key the fourth data byte uses key byte 0.
        for (int n = array.length, n2 = array2.length, i = 0, j = 0; i < n + InterstitialLoadCoroutine.class.getName().length() - InterstitialLoadCoroutine.class.getName().length(); ++i, ++j) {
            if (j >= n2) {
                j = 0;
            }
            array[i] ^= array2[j];
        }
        return array;
    }
    
    @Override
    @NonNull3
    public final Continuation<Unit> create(@Nullable2 final Object o, @NonNull3 final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new InterstitialLoadCoroutine(this.placementId, (Continuation)continuation);
    }
    
    @Override
    @Nullable2
    public final Object invokeSuspend(@NonNull3 final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so only label 0 is a valid entry.
        if (this.label != 0) {
            throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(o);
        AdPreloader.startInterstitialLoad(AdPreloader.instance, this.placementId);
        return Unit.INSTANCE;
    }
}
