package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK's rewarded video (not served): it shows no ad; load() answers with a load failure. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        if (listener != null) {
            listener.onRewardedVideoAdFailed(new AdError("no ad network: " + placementId));
        }
    }

    public void show(Activity activity) {
    }
}
