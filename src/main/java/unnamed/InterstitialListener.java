/*
 * Receives interstitial events from the ad SDK for one placement and forwards them to the caller's
 * callback and the tracker. The loaded event shows the ad only while AdManager's auto-show flag is
 * set; the show event clears that flag and the rewarded flag, triggers preloading, bumps the
 * counter and badge, then calls onShow. Close and load failure both end in onClose, so the caller
 * hears back whether the ad was seen or never loaded. The video callbacks only check their
 * argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class InterstitialListener implements ATInterstitialListener {

    /**
     * Used for tracking in the callbacks that get no ATAdInfo to read a placement from.
     */
    final String placementId;

    final AdCloseCallback callback;

    public InterstitialListener(String placementId, AdCloseCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Same in-place cyclic XOR as AdManager's; key must be non-empty whenever data is.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        while (i < data.length + InterstitialListener.class.getName().length() - InterstitialListener.class.getName().length()) {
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
     * Overwrites data, then reads it as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xorBytes = xorBytes(data, key);
        Charset charset = StandardCharsets.UTF_8;
        return new String(xorBytes, charset);
    }


    /**
     * Tracking errors are caught and printed, so an exception from tracking does not propagate
     * into the SDK callback.
     */
    @Override
    public void onInterstitialAdClicked(@NeverNull ATAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, decodeString(new byte[]{}, new byte[]{}));
        try {
            AdTracker.track(adInfo, adInfo.getPlacementId(), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closing always reports onClose to the caller.
     */
    @Override
    public void onInterstitialAdClose(@NeverNull ATAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, decodeString(new byte[]{}, new byte[]{}));
        this.callback.onClose();
    }


    /**
     * A failed load is tracked with the stored placement and then reported as a close, so the
     * caller can continue without waiting for a show.
     */
    @Override
    public void onInterstitialAdLoadFail(@NeverNull AdError adError) {
        Preconditions.checkNotNullParameter(adError, decodeString(new byte[]{}, new byte[]{}));
        AdTracker.track(null, this.placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        this.callback.onClose();
    }


    /**
     * With auto-show off nothing happens, not even tracking. The ad shown is the one AdManager
     * currently holds, which may be newer than the one this listener was attached to.
     */
    @Override
    public void onInterstitialAdLoaded() {
        if (AdManager.isInterstitialAutoShow()) {
            ATInterstitial interstitial = AdManager.getInterstitial();
            if (interstitial != null) {
                Activity activity = AdManager.getActivity();
                // Without an activity nothing is shown and only a warning is logged, but tracking
                // below still runs.
                if (activity == null) {
                    Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
                    activity = null;
                } else {
                    interstitial.show(activity);
                }
            }
            AdTracker.track(null, this.placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The flags are cleared before the try block, so they change even if later steps throw; after
     * this, loaded interstitials are no longer auto-shown.
     */
    @Override
    public void onInterstitialAdShow(@NeverNull ATAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, decodeString(new byte[]{}, new byte[]{}));
        AdManager adManager = AdManager.INSTANCE;
        adManager.setInterstitialAutoShow(false);
        adManager.setRewardVideoEnabled(false);
        try {
            AdPreloader preloader = AdPreloader.instance;
            preloader.preloadAds();
            CounterStore store = CounterStore.INSTANCE;
            store.increment();
            AdTracker.track(adInfo, adInfo.getPlacementId(), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
            BadgeCountStore badgeCountStore = BadgeCountStore.INSTANCE;
            Activity activity = AdManager.getActivity();
            if (activity == null) {
                Preconditions.logWarning(decodeString(new byte[]{}, new byte[]{}));
                activity = null;
            }
            badgeCountStore.incrementBadgeCount(activity);
            // onShow is last inside the try, so an exception in preloading, counting, tracking or
            // the badge update skips it.
            this.callback.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The video callbacks only validate their argument and take no action.
     */
    @Override
    public void onInterstitialAdVideoEnd(@NeverNull ATAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, decodeString(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onInterstitialAdVideoError(@NeverNull AdError adError) {
        Preconditions.checkNotNullParameter(adError, decodeString(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onInterstitialAdVideoStart(@NeverNull ATAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, decodeString(new byte[]{}, new byte[]{}));
    }
}
