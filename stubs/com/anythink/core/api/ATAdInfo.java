package com.anythink.core.api;

/** Stand-in for the ad SDK's description of a shown ad (not served). */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
