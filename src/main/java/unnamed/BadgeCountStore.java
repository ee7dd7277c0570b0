package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Resolves the app's string variants by resource name and counts the ads shown (the badge count). */
public final class BadgeCountStore {
    public static final BadgeCountStore INSTANCE = new BadgeCountStore();

    private static final String PREFS = "badge_count";
    private static final String KEY_COUNT = "count";

    private BadgeCountStore() {
    }

    /** The string resource of that name, or "" when the app has none. */
    public String resolveVariant(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : "";
    }

    public void incrementBadgeCount(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply();
    }
}
