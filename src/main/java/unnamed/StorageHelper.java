package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

/**
 * Utility for reading, writing, and removing persisted values from storage.
 */
public final class StorageHelper {

    /**
     * Storage used by the methods without a storage parameter; when null the global default is used.
     */
    public static Storage defaultStorage;

    /**
     * Stores the string value for the key with the given commit flag.
     */
    public static void putString(@NonNull String key, String value, boolean commit, @NonNull Storage storage) {
        storage.putString(key, value, commit);
    }

    /**
     * Returns the float value associated with the key, or the default when missing.
     */
    public static float getFloat(@NonNull String key, float defaultValue, @NonNull Storage storage) {
        return storage.getFloat(key, defaultValue);
    }

    /**
     * Stores the int value for the key.
     */
    public static void putInt(@NonNull String key, int value, @NonNull Storage storage) {
        storage.putInt(key, value);
    }

    /**
     * Stores a boolean value without naming the key.
     */
    public static void putBoolean(boolean value, @NonNull Storage storage) {
        storage.putBoolean(value);
    }

    /**
     * Returns the boolean value associated with the key using the provided default value.
     */
    public static boolean getBoolean(@NonNull String key, boolean defaultValue, @NonNull Storage storage) {
        return storage.getBoolean(key, defaultValue);
    }

    /**
     * Returns whether the storage contains the key.
     */
    public static boolean hasKey(@NonNull String key, @NonNull Storage storage) {
        return storage.hasKey(key);
    }

    /**
     * Stores the string value for the key.
     */
    public static void putString(@NonNull String key, String value, @NonNull Storage storage) {
        storage.putString(key, value);
    }

    /**
     * Stores the float value for the key.
     */
    public static void putFloat(@NonNull String key, float value, @NonNull Storage storage) {
        storage.putFloat(key, value);
    }

    /**
     * Returns all values held by the storage.
     */
    public static Map<String, ?> getAll(@NonNull Storage storage) {
        return storage.getAll();
    }

    /**
     * Stores the long value for the key with the given commit flag.
     */
    public static void putLong(@NonNull String key, long value, boolean commit, @NonNull Storage storage) {
        storage.putLong(key, value, commit);
    }

    /**
     * Returns the String set for the key, or the fallback when the key is missing.
     */
    public static Set<String> getStringSetOrDefault(@NonNull String key, Set<String> fallback, @NonNull Storage storage) {
        return storage.getStringSetOr(key, fallback);
    }

    /**
     * Stores the float value for the key with the given commit flag.
     */
    public static void putFloat(@NonNull String key, float value, boolean commit, @NonNull Storage storage) {
        storage.putFloat(key, value, commit);
    }

    /**
     * Returns the boolean value associated with the key.
     */
    public static boolean getBoolean(@NonNull String key, @NonNull Storage storage) {
        return storage.getBoolean(key);
    }

    /**
     * Returns the float value associated with the key.
     */
    public static float getFloat(@NonNull String key, @NonNull Storage storage) {
        return storage.getFloat(key);
    }

    /**
     * Stores the int value for the key with the given commit flag.
     */
    public static void putInt(@NonNull String key, int value, boolean commit, @NonNull Storage storage) {
        storage.putInt(key, value, commit);
    }

    /**
     * Returns the String set stored for the key.
     */
    public static Set<String> getStringSet(@NonNull String key, @NonNull Storage storage) {
        return storage.getStringSet(key);
    }

    /**
     * Returns the String value associated with the key using the provided default value when missing.
     */
    public static String getString(@NonNull String key, String defaultValue, @NonNull Storage storage) {
        return storage.getString(key, defaultValue);
    }

    /**
     * Stores the String set for the key with the given commit flag.
     */
    public static void putStringSet(@NonNull String key, Set<String> values, boolean commit, @NonNull Storage storage) {
        storage.putStringSet(key, values, commit);
    }

    /**
     * Stores the String set for the key.
     */
    public static void putStringSet(@NonNull String key, Set<String> values, @NonNull Storage storage) {
        storage.putStringSet(key, values);
    }

    /**
     * Stores the long value for the key.
     */
    public static void putLong(@NonNull String key, long value, @NonNull Storage storage) {
        storage.putLong(key, value);
    }

    /**
     * Stores the boolean value for the key.
     */
    public static void putBoolean(@NonNull String key, boolean value, @NonNull Storage storage) {
        storage.putBoolean(key, value);
    }

    /**
     * Removes the stored value for the key with the given commit flag.
     */
    public static void remove(@NonNull String key, boolean commit, @NonNull Storage storage) {
        storage.remove(key, commit);
    }

    /**
     * Returns the long value associated with the key.
     */
    public static long getLong(@NonNull String key, @NonNull Storage storage) {
        return storage.getLong(key);
    }

    /**
     * Returns the int value associated with the key.
     */
    public static int getInt(@NonNull String key, @NonNull Storage storage) {
        return storage.getInt(key);
    }

    /**
     * Returns the int value associated with the key, or the default when missing.
     */
    public static int getInt(@NonNull String key, int defaultValue, @NonNull Storage storage) {
        return storage.getInt(key, defaultValue);
    }

    /**
     * Stores a boolean value for the key together with a second flag.
     */
    public static void putBooleanPair(@NonNull String firstKey, boolean firstValue, boolean secondValue, @NonNull Storage storage) {
        storage.putBooleanPair(firstKey, firstValue, secondValue);
    }

    /**
     * Removes the stored value for the key.
     */
    public static void remove(@NonNull String key, @NonNull Storage storage) {
        storage.remove(key);
    }

    /**
     * Removes all stored values.
     */
    public static void clear(@NonNull Storage storage) {
        storage.clear();
    }

    /**
     * Returns the long value associated with the key, or the default when missing.
     */
    public static long getLong(@NonNull String key, long defaultValue, @NonNull Storage storage) {
        return storage.getLong(key, defaultValue);
    }

    /**
     * Returns the String value associated with the key.
     */
    public static String getString(@NonNull String key, @NonNull Storage storage) {
        return storage.getString(key);
    }

    /**
     * Returns the delegate storage used by default convenience methods, falling back to the global default.
     */
    public static Storage delegate() {
        Storage storage = StorageHelper.defaultStorage;
        return storage == null ? Storage.getDefault() : storage;
    }

    /**
     * Stores the long value for the key using the default storage.
     */
    public static void putLongDefault(@NonNull String key, long value) {
        putLong(key, value, delegate());
    }

    /**
     * Stores the long value for the key using the default storage with the given commit flag.
     */
    public static void putLongDefault(@NonNull String key, long value, boolean commit) {
        putLong(key, value, commit, delegate());
    }

    /**
     * Stores the string value for the key using the default storage.
     */
    public static void putStringDefault(@NonNull String key, String value) {
        putString(key, value, delegate());
    }

    /**
     * Stores the string value for the key using the default storage with the given commit flag.
     */
    public static void putStringDefault(@NonNull String key, String value, boolean commit) {
        putString(key, value, commit, delegate());
    }

    /**
     * Stores a boolean value and a second flag using the default storage.
     */
    public static void putBooleanPairDefault(@NonNull String firstKey, boolean firstValue, boolean secondValue) {
        putBooleanPair(firstKey, firstValue, secondValue, delegate());
    }

    /**
     * Returns the long value for the key using the default storage.
     */
    public static long getLongDefault(@NonNull String key) {
        return getLong(key, delegate());
    }

    /**
     * Returns the long value for the key using the default storage, or the provided default when missing.
     */
    public static long getLongDefault(@NonNull String key, long defaultValue) {
        return getLong(key, defaultValue, delegate());
    }

    /**
     * Stores the boolean value using the default storage.
     */
    public static void putBooleanDefault(@NonNull String key, boolean value) {
        putBoolean(key, value, delegate());
    }

    /**
     * Stores the int value using the default storage.
     */
    public static void putIntDefault(@NonNull String key, int value) {
        putInt(key, value, delegate());
    }

    /**
     * Stores the int value using the default storage with the given commit flag.
     */
    public static void putIntDefault(@NonNull String key, int value, boolean commit) {
        putInt(key, value, commit, delegate());
    }

    /**
     * Stores the boolean value using the default storage without naming the key.
     */
    public static void putGlobalBoolean(boolean value) {
        putBoolean(value, delegate());
    }

    /**
     * Returns the boolean value for the key using the default storage.
     */
    public static boolean getBooleanDefault(@NonNull String key) {
        return getBoolean(key, delegate());
    }

    /**
     * Returns the boolean value for the key using the default storage, or the provided default value when missing.
     */
    public static boolean getBooleanDefault(@NonNull String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, delegate());
    }

    /**
     * Stores the float value using the default storage.
     */
    public static void putFloatDefault(@NonNull String key, float value) {
        putFloat(key, value, delegate());
    }

    /**
     * Stores the float value using the default storage with the given commit flag.
     */
    public static void putFloatDefault(@NonNull String key, float value, boolean commit) {
        putFloat(key, value, commit, delegate());
    }

    /**
     * Stores the String set using the default storage.
     */
    public static void putStringSetDefault(@NonNull String key, Set<String> values) {
        putStringSet(key, values, delegate());
    }

    /**
     * Stores the String set using the default storage with the given commit flag.
     */
    public static void putStringSetDefault(@NonNull String key, Set<String> values, boolean commit) {
        putStringSet(key, values, commit, delegate());
    }

    /**
     * Returns the String set stored for the key using the default storage.
     */
    public static Set<String> getStringSetDefault(@NonNull String key) {
        return getStringSet(key, delegate());
    }

    /**
     * Returns the String set for the key using the default storage, or the fallback when missing.
     */
    public static Set<String> getStringSetDefault(@NonNull String key, Set<String> fallback) {
        return getStringSetOrDefault(key, fallback, delegate());
    }

    /**
     * Returns the String value for the key using the default storage.
     */
    public static String getStringDefault(@NonNull String key) {
        return getString(key, delegate());
    }

    /**
     * Returns the String value for the key using the default storage, or the provided default when missing.
     */
    public static String getStringDefault(@NonNull String key, String defaultValue) {
        return getString(key, defaultValue, delegate());
    }

    /**
     * Returns the float value for the key using the default storage.
     */
    public static float getFloatDefault(@NonNull String key) {
        return getFloat(key, delegate());
    }

    /**
     * Returns the float value for the key using the default storage, or the provided default when missing.
     */
    public static float getFloatDefault(@NonNull String key, float defaultValue) {
        return getFloat(key, defaultValue, delegate());
    }

    /**
     * Returns the int value for the key using the default storage.
     */
    public static int getIntDefault(@NonNull String key) {
        return getInt(key, delegate());
    }

    /**
     * Returns the int value for the key using the default storage, or the provided default when missing.
     */
    public static int getIntDefault(@NonNull String key, int defaultValue) {
        return getInt(key, defaultValue, delegate());
    }

    /**
     * Returns whether the default storage contains the key.
     */
    public static boolean hasKeyDefault(@NonNull String key) {
        return hasKey(key, delegate());
    }

    /**
     * Removes the stored value for the key from the default storage.
     */
    public static void removeValue(@NonNull String key) {
        remove(key, delegate());
    }

    /**
     * Removes the stored value for the key from the default storage with the given commit flag.
     */
    public static void removeValue(@NonNull String key, boolean commit) {
        remove(key, commit, delegate());
    }

    /**
     * Returns all values held by the default storage.
     */
    public static Map<String, ?> getAllValues() {
        return getAll(delegate());
    }

    /**
     * Removes all stored values from the default storage.
     */
    public static void clearDefaults() {
        clear(delegate());
    }

    /**
     * Sets the delegate storage implementation used by default convenience methods.
     */
    public static void setDelegate(Storage storage) {
        StorageHelper.defaultStorage = storage;
    }
}
