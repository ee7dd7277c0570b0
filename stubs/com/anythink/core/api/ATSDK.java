package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Stand-in for the ad SDK's entry (not served): starting it does nothing, no ad network is reached. */
public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }
}
