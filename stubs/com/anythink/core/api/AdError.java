package com.anythink.core.api;

/** Stand-in for the ad SDK's error (not served): why an ad did not load. */
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
