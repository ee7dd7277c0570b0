package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** Keeps the device's alternative identifier (its Android id), read once and cached in preferences. */
public final class DeviceIdentityStore {
    private static final String PREFS = "device_identity";
    private static final String KEY_ALT_ID = "alt_id";

    private final Context context;

    public DeviceIdentityStore(Context context) {
        this.context = context;
    }

    public String getCachedAltIdentifier() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cached = prefs.getString(KEY_ALT_ID, null);
        if (cached == null) {
            cached = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (cached == null) {
                cached = "";
            }
            prefs.edit().putString(KEY_ALT_ID, cached).apply();
        }
        return cached;
    }
}
