/*
 * Keeps one app-wide font scale and applies it live. init registers lifecycle callbacks, records
 * the unscaled scaledDensity, loads the stored scale from FloatPreferenceStore and applies it
 * unless it is about 1. setFontScale checks the value, updates the static field, rewrites the
 * given context's resources, pushes the scale to each tracked activity's TextSizeScaler and
 * persists it. init must run first, since setFontScale needs baseDensity and callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Менеджер масштабирования шрифтов приложения в реальном времени.
 */
public final class FontScaler
{
    /**
     * Stays 0 until init loads the stored value.
     */
    public static float fontScale = 0.0f;

    /**
     * Scaled density captured before any scaling, so each new scale multiplies the base and does
     * not compound earlier ones.
     */
    private static float baseDensity;

    private static ScaleCallbacks callbacks;

    /**
     * Инициализация масштабирования без listener
     */
    public static void init(Application app)
    {
        initWithListener(app, null);
    }

    /**
     * Инициализация масштабирования с listener, передаваемым каждому {@link TextSizeScaler}
     */
    public static void initWithListener(Application app, TextSizeScaler.ViewFilter viewFilter)
    {
        callbacks = new ScaleCallbacks(viewFilter);

        app.registerActivityLifecycleCallbacks(callbacks);

        // Read before applyFontScale below, so the base stays unscaled.
        baseDensity = app.getResources().getDisplayMetrics().scaledDensity;

        fontScale = FloatPreferenceStore.getValue(app);

        // Tolerance of 0.01: a stored 1.005 is left as is, while 1.2 is applied.
        if (Math.abs(fontScale - 1.0f) > 0.01)
        {
            applyFontScale(app, fontScale);
        }
    }

    /**
     * Изменение размера шрифта в реальном времени, применяет настройки к контексту и открытым экранам
     *
     * @param context Контекст
     * @param scale   множитель масштаба шрифтов (1.0 = по умолчанию, 2.0 = в 2 раза больше)
     */
    public static void setFontScale(Context context, float scale)
    {
        // Accepts 0.1 to 8.0 inclusive; the exception message ends with the rejected scale.
        if (scale < 0.1 || scale > 8.0f)
        {
            throw new IllegalArgumentException(xorToString(new byte[]
                            {},
                    new byte[]
                            {})
                    + scale);
        }

        // baseDensity stays zero until init stores it, so this rejects calls made before init.
        if (baseDensity == 0.0f)
        {
            throw new IllegalStateException(xorToString(new byte[]
                            {},
                    new byte[]
                            {}));
        }

        // Exact float match; the same value returns without reapplying or saving.
        if (fontScale == scale) return;

        xorToString(new byte[]
                        {},
                new byte[]
                        {});
        new StringBuilder()
                .append(xorToString(new byte[]
                                {},
                        new byte[]
                                {}))
                .append(scale);

        fontScale = scale;

        applyFontScale(context, scale);

        // Safe to dereference here because a nonzero baseDensity means init already created
        // callbacks.
        callbacks.updateScale(scale);

        FloatPreferenceStore.setValue(context, scale);
    }

    /**
     * Применяет масштаб на конкретный контекст
     */
    private static void applyFontScale(Context context, float scale)
    {
        // Mutates the Configuration and DisplayMetrics objects held by resources, then
        // updateConfiguration pushes both back.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        configuration.fontScale = scale;

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Base 2.0 with scale 1.5 gives 3.0; a later scale of 2.0 gives 4.0, not 6.0.
        metrics.scaledDensity = baseDensity * scale;

        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * XORs data in place with key repeated cyclically and returns the same array; data of length 5
     * with key of length 2 uses key indexes 0,1,0,1,0. Empty data returns at once.
     */
    private static byte[] xorBytes(byte[] data, byte[] key)
    {
        int data_len = data.length;
        int key_len = key.length;

        int j = 0;

        // i - смещение по массиву данных, j - смещение по ключу
        for (int i = 0; i < data_len + FontScaler.class.getName().length() - FontScaler.class.getName().length(); i++, (j)++)
        {
            if (j >= key_len)
            {
                j = 0;
            }

            data[i] ^= key[j];
        }

        return data;
    }

    /**
     * Decodes the XOR result as UTF-8; the caller's data array is changed.
     */
    public static String xorToString(byte[] data, byte[] key)
    {
        byte[] processed_data = xorBytes(data, key);

        return new String(processed_data, StandardCharsets.UTF_8);
    }

    /**
     * Tracks one TextSizeScaler per live activity so scale changes reach every open screen.
     */
    public static class ScaleCallbacks implements Application.ActivityLifecycleCallbacks
    {
        /**
         * Entries are removed on destroy, so finished activities are not kept.
         */
        private final Map<Activity, TextSizeScaler> activities = new HashMap<>();

        private final TextSizeScaler.ViewFilter listener;

        private ScaleCallbacks(TextSizeScaler.ViewFilter listener)
        {
            this.listener = listener;
        }

        public void updateScale(float scale)
        {
            for (TextSizeScaler scaler : activities.values())
            {
                scaler.setScale(scale);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
            // A repeated create callback for the same activity keeps its existing scaler.
            if (!activities.containsKey(activity))
            {
                activities.put(activity, new TextSizeScaler(activity, listener));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            activities.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
            // Null for activities created before init registered these callbacks.
            TextSizeScaler scaler = activities.get(activity);

            if (scaler != null)
            {
                scaler.attachLayoutListener();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
        }
    }
}
