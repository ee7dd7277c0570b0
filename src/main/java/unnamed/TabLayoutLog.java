/*
 * Writes tab layout debug messages to Logcat at info level under the "TabLayout" tag.
 */
package unnamed;

import android.util.Log;

/** The tab layout's debug log. */
public final class TabLayoutLog {
    public static final String TAG = "TabLayout";

    private TabLayoutLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
