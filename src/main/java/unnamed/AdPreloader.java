/*
 * Starts background ad loading through one shared instance. preloadAds launches a coroutine on the
 * global scope, and that chain later calls startRewardVideoLoad or startInterstitialLoad with a
 * placement ID. Each private loader records the ID and builds a new ad object for the application
 * context. It stores that object in a static field, clears the object's listener and requests a
 * load when the ad is not yet ready. The static fields are shared by every caller, so each later
 * call replaces the ad object held before.
 */
package unnamed;

import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.lannetia.lfgilktlur.init.App;

import kotlinx.coroutines.GlobalScope;

public final class AdPreloader
{
    @Nullable2
    private static ATInterstitial interstitialAd;
    
    @Nullable2
    private static String interstitialPlacementId;
    
    @Nullable2
    private static ATRewardVideoAd rewardVideoAd;
    
    @Nullable2
    private static String adPlacementId;
    @NonNull3
    public static final AdPreloader instance;
    
    private AdPreloader() {
        super();
    }
    
    private final void loadRewardVideo(final String adPlacementId) {
        AdPreloader.adPlacementId = adPlacementId;
        final App.AppHolder accessor = App.accessor;
        final Context context = accessor.getAppContext();
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(context, adPlacementId);
        AdPreloader.rewardVideoAd = rewardVideoAd;
        // No listener is attached, so load results are not observed by this class.
        rewardVideoAd.setAdListener(null);
        ATRewardVideoAd rewardVideoAd2 = AdPreloader.rewardVideoAd;
        // The static field is read again before each use, so the load goes to whatever ad object
        // the field holds at that moment.
        if (rewardVideoAd2 != null && !rewardVideoAd2.isAdReady()) {
            rewardVideoAd2 = AdPreloader.rewardVideoAd;
            if (rewardVideoAd2 != null) {
                rewardVideoAd2.load();
            }
        }
    }
    
    private final void loadInterstitial(final String interstitialPlacementId) {
        AdPreloader.interstitialPlacementId = interstitialPlacementId;
        final App.AppHolder accessor = App.accessor;
        final Context context = accessor.getAppContext();
        final ATInterstitial interstitialAd = new ATInterstitial(context, interstitialPlacementId);
        AdPreloader.interstitialAd = interstitialAd;
        interstitialAd.setAdListener(null);
        ATInterstitial interstitialAd2 = AdPreloader.interstitialAd;
        if (interstitialAd2 != null && !interstitialAd2.isAdReady()) {
            interstitialAd2 = AdPreloader.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.load();
            }
        }
    }
    
    /**
     * Static entry points called by the load coroutines; each forwards to the private loader on
     * the given instance.
     */
    public static final void startRewardVideoLoad(final AdPreloader adPreloader, final String adPlacementId) {
        adPreloader.loadRewardVideo(adPlacementId);
    }
    
    public static final void startInterstitialLoad(final AdPreloader adPreloader, final String interstitialPlacementId) {
        adPreloader.loadInterstitial(interstitialPlacementId);
    }
    
    static {
        instance = new AdPreloader();
    }
    
    public final void preloadAds() {
        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new PreloadAdCoroutine(null), 3, null);
    }
}
