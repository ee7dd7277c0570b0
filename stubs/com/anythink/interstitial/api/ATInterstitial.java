package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK's interstitial (not served): it shows no ad; load() answers with a load failure. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        if (listener != null) {
            listener.onInterstitialAdLoadFail(new AdError("no ad network: " + placementId));
        }
    }

    public void show(Activity activity) {
    }
}
