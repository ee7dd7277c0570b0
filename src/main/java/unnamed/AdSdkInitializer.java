package unnamed;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.lannetia.lfgilktlur.init.App;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Initializer for the AnyThink ad SDK
 */
public class AdSdkInitializer {

    public static boolean sdkEnabled = false;
    public static boolean sdkInitialized = false;

    /**
     * init sdk
     * @param context Context
     */
    public static void initSdk(Context context) {
        if (sdkInitialized) return;

        if (!"".equals(ConfigHolder.getInstance().getDefaultString())) {
            AdTracker.trackEvent(xorDecodeString(new byte[]{},
                    new byte[]{}));
        }
        sdkInitialized = true;

        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context.getApplicationContext());

        ATSDK.init(context,
                xorDecodeString(new byte[]{},
                new byte[]{}),
                xorDecodeString(new byte[]{},
                new byte[]{}));
        initCustomMap(context);
    }

    /**
     * init custom map for Anythink SDK
     * @param context Context
     */
    public static void initCustomMap(Context context) {
        DeviceIdentityStore cacheUtil = new DeviceIdentityStore(App.appContext);

        Map<String, Object> customMap = new HashMap<>();

        // put alt identifier to customMap
        String altId = cacheUtil.getCachedAltIdentifier();
        customMap.put(xorDecodeString(new byte[]{}, new byte[]{}), altId);
        ATSDK.initCustomMap(customMap);
    }

    /**
     * xor the bytes of a string in place with a repeating key
     * @param s origin string bytes
     * @param key xor key
     * @return the same array, xored
     */
    private static byte[] xorBytes(byte[] s, byte[] key) {
        int cur = 0;
        int n = s.length, m = key.length;
        int upv = AdSdkInitializer.class.getName().length() + n - AdSdkInitializer.class.getName().length();
        for (int i = 0; i < upv; i++, cur++) {
            if (cur >= m) cur = 0;
            s[i] ^= key[cur];
        }
        return s;
    }

    /**
     * decode a xor encoded string
     * @param value bytes of string
     * @param key bytes of xor key
     * @return decoded string
     */
    public static String xorDecodeString(byte[] value, byte[] key) {
        byte[] xorred = xorBytes(value, key);
        return new String(xorred, StandardCharsets.UTF_8);
    }
}
