/*
 * Holds two process-wide flags in static fields behind a singleton whose getters are instance
 * methods and whose setters are static. register installs a new ActivityTracker on an Application,
 * and that tracker writes both flags from activity callbacks; each register call adds another
 * tracker.
 */
package unnamed;

import android.app.Application;

import java.nio.charset.StandardCharsets;

public final class AppLifecycleTracker {
    @NonNull3
    public static final AppLifecycleTracker instance = new AppLifecycleTracker();

    /**
     * Static, so every access through instance shares one value; false until a tracker first sets
     * it.
     */
    private static boolean foreground;

    private static boolean changingConfigurations;

    private AppLifecycleTracker() {
    }

    public final boolean getForeground() {
        return foreground;
    }

    public static final void setForeground(boolean value) {
        foreground = value;
    }

    public final boolean getChangingConfigurations() {
        return changingConfigurations;
    }

    public static final void setChangingConfigurations(boolean value) {
        changingConfigurations = value;
    }

    /**
     * Same in-place repeating-key XOR as in ActivityTracker; the loop bound again reduces to
     * data.length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;

        // the key index wraps around when it runs past the key
        for(int i = 0, k = 0; i < AppLifecycleTracker.class.getName().length() + dataLen - AppLifecycleTracker.class.getName().length(); ++i, ++k) {
            if (k >= keyLen) {
                k = 0;
            }
            data[i] = (byte)(data[i] ^ key[k]);
        }

        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public final void register(@NonNull3 Application application) {
        Preconditions.checkParameterNotNull(application, decode(new byte[]{}, new byte[]{}));
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
