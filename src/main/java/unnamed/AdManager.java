/*
 * Holds process-wide ad state in static fields and starts loading one interstitial or one rewarded
 * video per call. Each load method initialises the ad SDK with the stored activity, records a
 * tracking event, builds a fresh ad object for the given placement and attaches a listener that
 * carries the caller's callback. If that object already reports a ready ad, a coroutine on the IO
 * dispatcher shows it after a one-second delay; otherwise load() is requested and the listener's
 * loaded callback decides whether to show. setActivity should be called before loading, because ad
 * construction and showing read the stored activity.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AdManager {

    /**
     * Cleared by both listeners, when an interstitial is shown and when a rewarded video starts
     * playing.
     */
    private static boolean rewardVideoEnabled = true;

    /**
     * Read by RewardVideoListener when a rewarded video finishes loading, to decide whether to
     * show it; cleared once a rewarded video starts playing.
     */
    private static boolean interstitialEnabled = true;

    /**
     * The listeners call the setters through this instance, though all state is static.
     */
    @NeverNull
    public static final AdManager INSTANCE = new AdManager();

    @MaybeNull
    private static String interstitialPlacementId;

    /**
     * Replaced on every loadInterstitial call, so the getter returns the most recently created
     * interstitial, not the one a given listener was attached to.
     */
    @MaybeNull
    private static ATInterstitial interstitial;

    /**
     * While true, InterstitialListener shows an interstitial as soon as it loads; it becomes false
     * after the first interstitial is shown, so later loads only load until it is set back to
     * true.
     */
    private static boolean interstitialAutoShow = true;

    @MaybeNull
    private static String rewardPlacementId;

    /**
     * Replaced on every loadRewardVideo call, like the interstitial field.
     */
    @MaybeNull
    private static ATRewardVideoAd rewardVideoAd;

    /**
     * Null until setActivity runs; in that case callers only log a warning and pass null on.
     */
    private static Activity activity;

    private AdManager() {
    }

    public static final ATInterstitial getInterstitial() {
        return interstitial;
    }


    public static final void setInterstitialAutoShow(boolean interstitialAutoShow) {
        AdManager.interstitialAutoShow = interstitialAutoShow;
    }

    public static final ATRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }


    public static final boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }


    public static final boolean isInterstitialAutoShow() {
        return interstitialAutoShow;
    }

    public static final void setRewardVideoEnabled(boolean rewardVideoEnabled) {
        AdManager.rewardVideoEnabled = rewardVideoEnabled;
    }


    public static final Activity getActivity() {
        return activity;
    }

    public static final void setInterstitialEnabled(boolean interstitialEnabled) {
        AdManager.interstitialEnabled = interstitialEnabled;
    }

    /**
     * XORs data in place with key repeated cyclically and returns the same array, e.g. data {0x10,
     * 0x20, 0x30} with key {0x01, 0x02} becomes {0x11, 0x22, 0x31}. The loop bound reduces to
     * data.length. Empty data returns at once; non-empty data needs a non-empty key, or key[0] is
     * out of bounds.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        while (i < data.length + AdManager.class.getName().length() - AdManager.class.getName().length()) {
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

    /**
     * The caller's data array is overwritten before being read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xorBytes = xorBytes(data, key);
        Charset charset = StandardCharsets.UTF_8;
        return new String(xorBytes, charset);
    }

    /**
     * Both arguments are checked for null first; the SDK is then initialised and a tracking event
     * logged before any ad object is touched.
     */
    public final void loadRewardVideo(@NeverNull String placementId, @NeverNull AdCloseCallback adCloseCallback) {
        Preconditions.checkNotNullParameter(placementId, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adCloseCallback, decodeString(new byte[]{}, new byte[]{}));
        Activity initActivity = activity;
        if (initActivity == null) {
            Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
            initActivity = null;
        }
        // With no stored activity the SDK is initialised with null after the warning.
        AdSdkInitializer.initSdk(initActivity);
        AdTracker.track(null, placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        // The ad object below is built from this field, so it always uses the placement passed to
        // this call.
        rewardPlacementId = placementId;
        Activity adActivity = activity;
        if (adActivity == null) {
            Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
            adActivity = null;
        }
        String currentPlacementId = rewardPlacementId;
        // Each call replaces any earlier ad object; an older listener keeps its own callback, but
        // the getters now return this one.
        ATRewardVideoAd newAd = new ATRewardVideoAd(adActivity, currentPlacementId);
        rewardVideoAd = newAd;
        Preconditions.checkNotNull(newAd);
        // The listener keeps the placement and callback so close and failure events reach this
        // caller.
        newAd.setAdListener(new RewardVideoListener(placementId, adCloseCallback));
        ATRewardVideoAd readyAd = rewardVideoAd;
        Preconditions.checkNotNull(readyAd);
        // A ready ad is shown from the coroutine instead of being loaded again.
        if (readyAd.isAdReady()) {
            // Already loaded: show it from a delayed background task
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new RewardShowContinuation(null), 3, null);
        } else {
            ATRewardVideoAd pendingAd = rewardVideoAd;
            Preconditions.checkNotNull(pendingAd);
            // Showing after a load is decided in RewardVideoListener.onRewardedVideoAdLoaded.
            pendingAd.load();
        }
    }

    /**
     * Stores the activity used for every later ad construction and show.
     */
    public final void setActivity(@NeverNull Activity newActivity) {
        Preconditions.checkNotNullParameter(newActivity, decodeString(new byte[]{}, new byte[]{}));
        activity = newActivity;
    }

    /**
     * Same sequence as loadRewardVideo for interstitials; whether a freshly loaded interstitial is
     * shown depends on interstitialAutoShow.
     */
    public final void loadInterstitial(@NeverNull String placementId, @NeverNull AdCloseCallback adCloseCallback) {
        Preconditions.checkNotNullParameter(placementId, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adCloseCallback, decodeString(new byte[]{}, new byte[]{}));
        Activity initActivity = activity;
        if (initActivity == null) {
            Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
            initActivity = null;
        }
        AdSdkInitializer.initSdk(initActivity);
        AdTracker.track(null, placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        interstitialPlacementId = placementId;
        Activity adActivity = activity;
        if (adActivity == null) {
            Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
            adActivity = null;
        }
        String currentPlacementId = interstitialPlacementId;
        // Replaces any previous interstitial, so the continuation and listeners read this one from
        // now on.
        ATInterstitial newInterstitial = new ATInterstitial(adActivity, currentPlacementId);
        interstitial = newInterstitial;
        Preconditions.checkNotNull(newInterstitial);
        newInterstitial.setAdListener(new InterstitialListener(placementId, adCloseCallback));
        ATInterstitial readyInterstitial = interstitial;
        Preconditions.checkNotNull(readyInterstitial);
        // A ready interstitial is shown after a delay regardless of interstitialAutoShow.
        if (readyInterstitial.isAdReady()) {
            // Already loaded: show it from a delayed background task
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new InterstitialShowContinuation(null), 3, null);
        } else {
            ATInterstitial pendingInterstitial = interstitial;
            Preconditions.checkNotNull(pendingInterstitial);
            // InterstitialListener.onInterstitialAdLoaded decides whether to show once loading
            // finishes.
            pendingInterstitial.load();
        }
    }


}
