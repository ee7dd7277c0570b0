/*
 * Answers device questions on Android by comparing Build fields, a ROM name and a ROM version
 * against strings produced by decode, which XORs a byte array with a repeating key. The static
 * initialiser fills romName and romVersion once from a properties file under the system root
 * directory, falling back to a reflected static getter through getSystemProperty; both stay null
 * if that setup throws. hasVersionTag and isSupportedVersion read romVersion, and isSpecialDevice
 * combines a board match with hasVersionTag. isTablet and canDrawOverlays query the passed
 * Context, and isTablet caches its first answer.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomDetector {
    private static final String propKeyOne = decode(new byte[]{}, new byte[]{});
    private static final String propKeyTwo = decode(new byte[]{}, new byte[]{});
    private static final String propKeyThree = decode(new byte[]{}, new byte[]{});
    private static final String propKeyFour = decode(new byte[]{}, new byte[]{});
    private static final String propKeyFive = decode(new byte[]{}, new byte[]{});
    private static final String propKeySix = decode(new byte[]{}, new byte[]{});
    private static final String[] knownBoards = new String[0];
    /**
     * tabletCached guards tabletValue so the screen layout is read only on the first isTablet
     * call.
     */
    private static boolean tabletCached = false;
    private static boolean tabletValue = false;
    private static String romName;
    private static String romVersion;

    // Loads the ROM name and version once when the class is initialised
    static {
        // Declared outside the try so the finally block can close it whether loading succeeded,
        // failed, or the reflection lookup threw.
        FileInputStream fileInputStream = null;
        try {
            Properties properties = new Properties();
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), decode(new byte[]{}, new byte[]{})));
                properties.load(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the class or method lookup throws, the outer catch skips both assignments and
            // romName and romVersion stay null, so every name match and hasVersionTag return
            // false.
            Method declaredMethod = Class.forName(decode(new byte[]{}, new byte[]{})).getDeclaredMethod(decode(new byte[]{}, new byte[]{}), String.class);
            romName = getSystemProperty(properties, declaredMethod, decode(new byte[]{}, new byte[]{}));
            romVersion = getSystemProperty(properties, declaredMethod, decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @TargetApi(19)
    private static boolean checkOp(Context context, int op) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(decode(new byte[]{}, new byte[]{}));
        try {
            // Calls a reflected method with the op code, the calling uid and this package name,
            // and counts the op as granted only when it returns 0, the value of
            // AppOpsManager.MODE_ALLOWED; any reflection failure, including a null result failing
            // to unbox, counts as not granted.
            return ((Integer) appOpsManager.getClass().getDeclaredMethod(decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(op), Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean boardMatches(String[] boards) {
        String str = Build.BOARD;
        // Build.BOARD is checked for null before equals; with an empty list the loop finds nothing
        // and the method returns false.
        if (str == null) {
            return false;
        }
        for (String str2 : boards) {
            if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean brandContains() {
        // Unlike isBrandMatch, BRAND is lowercased and given a substring test rather than compared
        // exactly.
        return Build.BRAND.toLowerCase().contains(decode(new byte[]{}, new byte[]{}));
    }

    public static boolean canDrawOverlays(Context context) {
        // Delegates to checkOp with op code 24; checkOp needs API 19 for AppOpsManager.
        return checkOp(context, 24);
    }

    // XORs value in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] value, byte[] xorKey) {
        int length = value.length;
        int length2 = xorKey.length;
        int i = 0;
        int i2 = 0;
        // The class-name terms cancel, so the loop runs value.length times; a 5-byte value with a
        // 2-byte key uses key indices 0, 1, 0, 1, 0.
        while (i < RomDetector.class.getName().length() + length - RomDetector.class.getName().length()) {
            if (i2 >= length2) {
                i2 = 0;
            }
            // The input array itself is modified and returned, so callers must pass an array they
            // do not reuse.
            value[i] = (byte) (value[i] ^ xorKey[i2]);
            i++;
            i2++;
        }
        return value;
    }

    public static boolean isSpecialDevice() {
        // With knownBoards empty, boardMatches returns false and hasVersionTag alone decides the
        // result.
        return boardMatches(knownBoards) || hasVersionTag();
    }

    public static boolean isRomNameMatch() {
        // romName was lowercased when loaded, so this and the other name matches compare against
        // the lowercased value.
        return decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isSecondRomNameMatch() {
        return decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isTablet(Context context) {
        // Later calls return the first answer even if a different Context is passed.
        if (!tabletCached) {
            tabletValue = checkScreenLayout(context);
            tabletCached = true;
        }
        return tabletValue;
    }

    public static boolean isThirdRomNameMatch() {
        return decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isFourthRomNameMatch() {
        return decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasVersionTag() {
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(decode(new byte[]{}, new byte[]{}));
    }

    // True on special devices unless the ROM version parses as lower than 5.2.4
    public static boolean isSupportedVersion() {
        String str = romVersion;
        // z defaults to true, so a missing, empty or unmatched version, or a split into other than
        // three parts, leaves the result to isSpecialDevice.
        boolean z = true;
        if (str != null && !str.equals("")) {
            Matcher matcher = Pattern.compile(decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] split2 = group.split(decode(new byte[]{}, new byte[]{}));
                    if (split2.length == 3) {
                        // Tests for at least 5.2.4 part by part: a major above 5 passes outright,
                        // and a major of 5 needs a minor above 2, or a minor of 2 with a patch of
                        // at least 4; 5.2.3 gives false, while 5.3.0 and 6.0.0 give true.
                        z = Integer.valueOf(split2[0]).intValue() >= 5 && (Integer.valueOf(split2[0]).intValue() > 5 || (Integer.valueOf(split2[1]).intValue() >= 2 && (Integer.valueOf(split2[1]).intValue() > 2 || Integer.valueOf(split2[2]).intValue() >= 4)));
                    }
                }
            }
        }
        return isSpecialDevice() && z;
    }

    // Reads the key from the properties, falling back to the given getter; lowercased
    private static String getSystemProperty(Properties properties, Method method, String propertyKey) {
        String property = properties.getProperty(propertyKey);
        if (property == null) {
            try {
                // A null receiver works because the reflected method is invoked as static; a throw
                // is swallowed and leaves property null.
                property = (String) method.invoke(null, propertyKey);
            } catch (Exception unused) {
            }
        }
        // The name matches rely on this lowercasing; null passes through unchanged.
        return property != null ? property.toLowerCase() : property;
    }

    public static boolean isFifthRomNameMatch() {
        return decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isSystemPropertyPositive() {
        int i;
        try {
            Class<?> cls = Class.forName(decode(new byte[]{}, new byte[]{}));
            // A lookup failure or a non-numeric value sets i to 0, so only a parsed value above
            // zero yields true.
            i = Integer.parseInt((String) cls.getDeclaredMethod(decode(new byte[]{}, new byte[]{}), String.class).invoke(cls, decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i > 0;
    }

    public static String decode(byte[] str, byte[] key) {
        return new String(xorBytes(str, key), StandardCharsets.UTF_8);
    }

    public static boolean isModelMatch() {
        String str = Build.MODEL;
        // A null MODEL returns false before the lowercasing and substring test.
        return str != null && str.toLowerCase().contains(decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchAlt() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatch() {
        // Exact, case-sensitive comparison on the raw BRAND.
        return Build.BRAND.equals(decode(new byte[]{}, new byte[]{}));
    }

    private static boolean checkScreenLayout(Context context) {
        // screenLayout & 15 keeps the size bits; 3 and 4 are Configuration.SCREENLAYOUT_SIZE_LARGE
        // and SCREENLAYOUT_SIZE_XLARGE, so only large and extra-large screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }
}
