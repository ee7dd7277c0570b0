package unnamed;

import android.util.Log;

/** The tab layout's debug log. */
public final class ColorInterpolator {
    public static final String TAG = "TabLayout";

    private ColorInterpolator() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
