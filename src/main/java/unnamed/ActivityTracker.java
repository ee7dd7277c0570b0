/*
 * Counts started activities and writes two flags into the shared AppLifecycleTracker singleton.
 * One flag is written on the first start and the last stop, the other on each resume from the
 * device's interactive state. Each callback first null-checks its arguments through Preconditions.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.nio.charset.StandardCharsets;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Rises on each start and falls on each stop, so it is zero when no activity is started.
     */
    private int startedCount;

    /**
     * Copied from the stopping activity; while true, both the last-stop update and the following
     * first-start update are skipped.
     */
    private boolean changingConfigs;

    /**
     * XORs data in place with the key repeated and returns the same array, so the caller's input
     * is overwritten; an empty key with non-empty data throws at key[0].
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;

        // the key index wraps around when it runs past the key
        for(int i = 0, k = 0; i < ActivityTracker.class.getName().length() + dataLen - ActivityTracker.class.getName().length(); ++i, ++k) {
            if (k >= keyLen) {
                k = 0;
            }
            // The loop bound reduces to data.length because the class-name lengths cancel; data
            // {1,2,3} with key {5,6} uses k 0,1,0 and becomes {4,4,6}.
            data[i] = (byte)(data[i] ^ key[k]);
        }

        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    @Override
    public void onActivityCreated(@NonNull3 Activity activity, @Nullable2 Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull3 Activity activity) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));

        // Pre-increment makes this true only on the step from zero to one started activity.
        if (++startedCount == 1 && !changingConfigs) {
            AppLifecycleTracker.instance.setChangingConfigurations(true);
        }
    }

    @Override
    public void onActivityResumed(@NonNull3 Activity activity) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));

        // A null service fails the check before the cast to PowerManager, so the cast never sees
        // null.
        Object systemService = activity.getSystemService(decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(systemService, decode(new byte[]{}, new byte[]{}));
        PowerManager pm = (PowerManager)systemService;
        AppLifecycleTracker.instance.setForeground(pm.isInteractive());
    }

    @Override
    public void onActivityPaused(@NonNull3 Activity activity) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull3 Activity activity) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));
        this.changingConfigs = activity.isChangingConfigurations();

        // Fires when the last started activity stops, unless that stop came from a configuration
        // change.
        if (--startedCount == 0 && !changingConfigs) {
            AppLifecycleTracker.instance.setChangingConfigurations(false);
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull3 Activity activity, @NonNull3 Bundle outState) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(outState, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull3 Activity activity) {
        Preconditions.checkParameterNotNull(activity, decode(new byte[]{}, new byte[]{}));
    }
}
