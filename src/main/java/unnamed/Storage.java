/*
 * Wraps one SPUtils instance and forwards each call to it with no added logic. Every supported
 * type has a getter with and without a default, plus a put with and without the commit flag. Key
 * checks, removal and clearing are forwarded the same way.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 * A preference store for {@link StorageHelper}: its own names for utilcodex's {@link SPUtils}. A commit flag
 * writes at once (commit) instead of in the background (apply).
 */
public final class Storage {

    /**
     * All reads and writes share this one SPUtils, so two Storage objects built on the same
     * instance see each other's values.
     */
    private final SPUtils prefs;

    public Storage(@NonNull SPUtils prefs) {
        this.prefs = prefs;
    }

    /** The store under utilcodex's default preference name. */
    public static Storage getDefault() {
        // Each call makes a new Storage, but they all forward to the SPUtils that getInstance
        // returns for the default name.
        return new Storage(SPUtils.getInstance());
    }

    public void putString(@NonNull String key, String value) { prefs.put(key, value); }

    /**
     * Passing commit as true writes synchronously before returning; false behaves like the
     * two-argument putString.
     */
    public void putString(@NonNull String key, String value, boolean commit) { prefs.put(key, value, commit); }

    /**
     * This overload passes no default, so a missing key yields whatever default SPUtils uses for
     * strings.
     */
    public String getString(@NonNull String key) { return prefs.getString(key); }

    public String getString(@NonNull String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public void putInt(@NonNull String key, int value) { prefs.put(key, value); }

    public void putInt(@NonNull String key, int value, boolean commit) { prefs.put(key, value, commit); }

    /**
     * Like the other one-argument getters, this relies on SPUtils' own default when the key is
     * absent; use the two-argument form to choose the value yourself.
     */
    public int getInt(@NonNull String key) { return prefs.getInt(key); }

    public int getInt(@NonNull String key, int defaultValue) { return prefs.getInt(key, defaultValue); }

    public void putLong(@NonNull String key, long value) { prefs.put(key, value); }

    public void putLong(@NonNull String key, long value, boolean commit) { prefs.put(key, value, commit); }

    public long getLong(@NonNull String key) { return prefs.getLong(key); }

    public long getLong(@NonNull String key, long defaultValue) { return prefs.getLong(key, defaultValue); }

    public void putFloat(@NonNull String key, float value) { prefs.put(key, value); }

    public void putFloat(@NonNull String key, float value, boolean commit) { prefs.put(key, value, commit); }

    public float getFloat(@NonNull String key) { return prefs.getFloat(key); }

    public float getFloat(@NonNull String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }

    /**
     * The commit-flag form of this write is putBooleanPair, because the one-argument
     * putBoolean(boolean) clears the store instead.
     */
    public void putBoolean(@NonNull String key, boolean value) { prefs.put(key, value); }

    /** Stores the boolean for the key; the second flag is the commit flag. */
    public void putBooleanPair(@NonNull String key, boolean value, boolean commit) { prefs.put(key, value, commit); }

    public boolean getBoolean(@NonNull String key) { return prefs.getBoolean(key); }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }

    public void putStringSet(@NonNull String key, Set<String> values) { prefs.put(key, values); }

    public void putStringSet(@NonNull String key, Set<String> values, boolean commit) { prefs.put(key, values, commit); }

    public Set<String> getStringSet(@NonNull String key) { return prefs.getStringSet(key); }

    /**
     * The fallback is returned when the key has no set stored.
     */
    public Set<String> getStringSetOr(@NonNull String key, Set<String> fallback) { return prefs.getStringSet(key, fallback); }

    /**
     * Returns what SPUtils.getAll returns: every stored key mapped to its value, of whatever type
     * it was written with.
     */
    public Map<String, ?> getAll() { return prefs.getAll(); }

    /**
     * Reports whether the key is stored at all, independent of the value's type.
     */
    public boolean hasKey(@NonNull String key) { return prefs.contains(key); }

    public void remove(@NonNull String key) { prefs.remove(key); }

    /**
     * With commit true the removal is written synchronously.
     */
    public void remove(@NonNull String key, boolean commit) { prefs.remove(key, commit); }

    /**
     * Removes every key without the commit flag. The putBoolean(boolean) call below is the variant
     * that takes one.
     */
    public void clear() { prefs.clear(); }

    /** The store's one keyless boolean call (SPUtils' clear with a commit flag): removes every value. */
    public void putBoolean(boolean commit) { prefs.clear(commit); }
}
