/*
 * Coroutine body launched by AdManager.loadInterstitial when the interstitial is already ready: it
 * suspends for one second, then shows whatever interstitial AdManager holds at that moment on the
 * stored activity. The label field drives a two-state machine, 0 before the delay and 1 after
 * resuming. invoke builds a fresh instance through create and runs it from the start.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

final class InterstitialShowContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 on first entry, set to 1 just before suspending; any other value is rejected.
     */
    int label;

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull CoroutineScope scope, @MaybeNull Continuation<? super Unit> continuation) {
        // A new instance per invoke means label starts at 0 each run.
        return ((InterstitialShowContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public InterstitialShowContinuation(Continuation<? super InterstitialShowContinuation> continuation) {
        // Arity 2 matches the two parameters of Function2, the scope and the continuation.
        super(2, (Continuation) continuation);
    }

    /**
     * Overwrites data through xorBytes, then reads it as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xorBytes = xorBytes(data, key);
        Charset charset = StandardCharsets.UTF_8;
        return new String(xorBytes, charset);
    }

    /**
     * Cyclic in-place XOR; an empty key with non-empty data throws on key[0].
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        while (i < data.length + InterstitialShowContinuation.class.getName().length() - InterstitialShowContinuation.class.getName().length()) {
            if (i2 >= key.length) {
                i2 = 0;
            }
            int i3 = i2 + 1;
            data[i] = (byte) (data[i] ^ key[i2]);
            i++;
            i2 = i3;
        }
        return data;
    }

    @Override
    @NeverNull
    public final Continuation<Unit> create(@MaybeNull Object value, @NeverNull Continuation<?> continuation) {
        // The value argument is ignored; the new instance resumes into the given continuation.
        return (Continuation<Unit>) (Continuation) new InterstitialShowContinuation((Continuation) continuation);
    }

    // Waits one second, then shows the interstitial ad
    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object result) {
        Object suspendedMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;
        if (currentLabel == 0) {
            // Rethrows any failure handed in before doing work.
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // If delay suspends, the marker is returned and the coroutine machinery later
            // re-enters with label 1; if delay finishes at once, execution falls through to the
            // show below.
            if (DelayKt.delay(1000L, this) == suspendedMarker) {
                return suspendedMarker;
            }
        } else if (currentLabel == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Only reached when resumed in a state other than 0 or 1.
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
        // Read after the delay, so an interstitial created by a later loadInterstitial call in the
        // meantime is the one shown.
        ATInterstitial interstitial = AdManager.getInterstitial();
        if (interstitial != null) {
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
                activity = null;
            }
            // show is called even when no activity is stored, after the warning.
            interstitial.show(activity);
        }
        return Unit.INSTANCE;
    }
}
