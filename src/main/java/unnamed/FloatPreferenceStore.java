/*
 * Keeps float settings in a SharedPreferences file: one shared value, plus one value per activity
 * keyed by the activity's class name followed by a suffix. The file name and keys are produced at
 * runtime by XOR-decoding byte arrays, and each getter or setter decodes them again on every call.
 * Reads fall back to 1.0f when nothing is stored, and writes go through apply().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

class FloatPreferenceStore {
    private static final String prefsFileName = decodeString(new byte[]{}, new byte[]{});
    private static final String valueKey = decodeString(new byte[]{}, new byte[]{});
    private static final String activityKeySuffix = decodeString(new byte[]{}, new byte[]{});

    public FloatPreferenceStore() {}

    public static float getValue(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
        return prefs.getFloat(decodeString(new byte[]{}, new byte[]{}), 1.0f);
    }

    public static void setActivityValue(Activity activity, float value) {
        SharedPreferences prefs = activity.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
        // The key depends only on the activity class, so two instances of the same class share one
        // value; apply() records the change without waiting for the disk write.
        prefs.edit().putFloat(activity.getClass().getName() + decodeString(new byte[]{}, new byte[]{}), value).apply();
    }

    public static void setValue(Context ctx, float value) {
        SharedPreferences prefs = ctx.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
        prefs.edit().putFloat(decodeString(new byte[]{}, new byte[]{}), value).apply();
    }

    public static float getActivityValue(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0);
        return prefs.getFloat(activity.getClass().getName() + decodeString(new byte[]{}, new byte[]{}), 1.0f);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;

        // The bound adds and then subtracts the same class name length, so the loop runs exactly
        // once per data byte.
        for (int i = 0, j = 0;
             i < dataLength + FloatPreferenceStore.class.getName().length() - FloatPreferenceStore.class.getName().length();
             i = i + 1, j = j + 1) {
            // The key index wraps to 0 at the key's end; with 5 data bytes and a 2-byte key, the
            // key index runs 0, 1, 0, 1, 0.
            if (j >= keyLength) {
                j = 0;
            }

            // Bytes are overwritten in the caller's array, and that same array is returned.
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] res = xorBytes(data, key);
        // The XORed bytes are read as UTF-8 text.
        return new String(res, StandardCharsets.UTF_8);
    }
}
