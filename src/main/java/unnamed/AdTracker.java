/*
 * Writes ad events to logcat under one tag. It keeps no state and only formats messages.
 */
package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/** Records the ad events in the log. */
public final class AdTracker {
    private static final String TAG = "AdTracker";

    private AdTracker() {
    }

    public static void track(ATAdInfo adInfo, String placementId, String event, String detail) {
        // For example, event "show", detail "ok" and placement "p1" log as "show ok placement=p1",
        // followed by " ad=…" only when adInfo is present.
        Log.i(TAG, event + " " + detail + " placement=" + placementId + (adInfo != null ? " ad=" + adInfo.getPlacementId() : ""));
    }

    public static void trackEvent(String event) {
        Log.i(TAG, event);
    }
}
