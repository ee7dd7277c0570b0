package unnamed;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class RewardShowContinuation extends SuspendingBlock implements TwoArgFunction<TaskScope, ResumeCallback<? super NoResult>, Object> {
    int label;

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull TaskScope scope, @MaybeNull ResumeCallback<? super NoResult> continuation) {
        return ((RewardShowContinuation) (Object) create(scope, continuation)).invokeSuspend(NoResult.INSTANCE);
    }

    public RewardShowContinuation(ResumeCallback<? super RewardShowContinuation> continuation) {
        super(2, (ResumeCallback) continuation);
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] xorBytes = xorBytes(data, key);
        Charset charset = StandardCharsets.UTF_8;
        return new String(xorBytes, charset);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        while (i < data.length + RewardShowContinuation.class.getName().length() - RewardShowContinuation.class.getName().length()) {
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
    public final ResumeCallback<NoResult> create(@MaybeNull Object value, @NeverNull ResumeCallback<?> continuation) {
        return (ResumeCallback<NoResult>) (ResumeCallback) new RewardShowContinuation((ResumeCallback) continuation);
    }

    // Waits one second, then shows the rewarded video ad
    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object result) {
        Object suspendedMarker = SuspensionMarkers.suspended();
        int currentLabel = this.label;
        if (currentLabel == 0) {
            NullChecks.throwOnFailure(result);
            this.label = 1;
            if (Delays.delay(1000L, this) == suspendedMarker) {
                return suspendedMarker;
            }
        } else if (currentLabel == 1) {
            NullChecks.throwOnFailure(result);
        } else {
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
        ATRewardVideoAd rewardVideoAd = AdManager.getRewardVideoAd();
        if (rewardVideoAd != null) {
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
                activity = null;
            }
            rewardVideoAd.show(activity);
        }
        return NoResult.INSTANCE;
    }
}
