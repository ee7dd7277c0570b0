/*
 * Runs the top-level ad preload step on a coroutine. It calls AdSdkInitializer.initSdk with the
 * application context and takes the next value from the shared counter store as an ad type. It
 * then looks up a placement ID for that type. Next it launches a child coroutine in its own scope,
 * which loads a rewarded video or an interstitial through the shared preloader. The scope arrives
 * through create, which stores it before invokeSuspend reads it.
 */
package unnamed;

import com.lannetia.lfgilktlur.init.App;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class PreloadAdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * Holds the scope passed to create; invokeSuspend casts it back to CoroutineScope to launch
     * the child load.
     */
    private Object scope;
    int label;
    
    @Override
    @Nullable2
    public final Object invoke(@NonNull3 final CoroutineScope coroutineScope, @Nullable2 final Continuation<? super Unit> continuation) {
        return ((PreloadAdCoroutine)(Object)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    public PreloadAdCoroutine(final Continuation<? super PreloadAdCoroutine> continuation) {
        super(2, (Continuation)continuation);
    }
    
    public static String decodeXor(final byte[] array, final byte[] array2) {
        byte[] xorBytes = xorBytes(array, array2);
        return new String(xorBytes, StandardCharsets.UTF_8);
    }
    
    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(final byte[] array, final byte[] array2) {
        for (int n = array.length, n2 = array2.length, i = 0, j = 0; i < n + PreloadAdCoroutine.class.getName().length() - PreloadAdCoroutine.class.getName().length(); ++i, ++j) {
            if (j >= n2) {
                j = 0;
            }
            array[i] ^= array2[j];
        }
        return array;
    }
    
    @Override
    @NonNull3
    public final Continuation<Unit> create(@Nullable2 final Object scope, @NonNull3 final Continuation<?> continuation) {
        final PreloadAdCoroutine preloadAdCoroutine = new PreloadAdCoroutine((Continuation)continuation);
        preloadAdCoroutine.scope = scope;
        return (Continuation<Unit>)(Continuation)preloadAdCoroutine;
    }
    
    @Override
    @Nullable2
    public final Object invokeSuspend(@NonNull3 final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only label 0 is a valid entry.
        if (this.label != 0) {
            throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        final App.AppHolder accessor = App.accessor;
        // Initialisation runs first, so the child load is launched only after it returns.
        AdSdkInitializer.initSdk(accessor.getAppContext());
        final CounterStore counterStore = CounterStore.INSTANCE;
        // One counter value is used twice: it picks the placement through getLabel and chooses the
        // loader below.
        final int adType = counterStore.nextValue();
        final String placementId = counterStore.getLabel(accessor.getAppContext(), adType);
        // Ad type 1 loads a rewarded video, any other type an interstitial
        CoroutineLauncher.launch(coroutineScope, null, null,
                adType == 1 ? new RewardLoadCoroutine(placementId, null)
                : new InterstitialLoadCoroutine(placementId, null), 3, null);
        return Unit.INSTANCE;
    }
}
