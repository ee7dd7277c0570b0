/*
 * Keeps a persistent counter in an MMKV store and maps it onto a fixed repeating sequence of small
 * integers. Call init once with a Context before anything else. It opens the multi-process store
 * and loads the saved count into the in-memory AtomicInteger. After that, nextValue reads the
 * sequence at the current count, and increment advances the count and writes it back. Until init
 * succeeds, nextValue returns 1 and increment does nothing. Every failure inside these methods is
 * caught and swallowed, so callers never see an exception from them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CounterStore {
    private static final int DEFAULT_VALUE = 1;

    @NonNull3
    private static final String ENCODED_KEY_1 = decodeString(new byte[]{}, new byte[]{});
    @NonNull3
    private static final String ENCODED_KEY_2 = decodeString(new byte[]{}, new byte[]{});
    @NonNull3
    private static final String ENCODED_KEY_3 = decodeString(new byte[]{}, new byte[]{});

    @NonNull3
    public static final CounterStore INSTANCE = new CounterStore();

    // Values handed out in turn as the counter advances.
    @NonNull3
    private static final List<Integer> CYCLE_VALUES = CollectionsKt.listOf(
            new Integer[]{1, 2, 3, 1, 2, 1, 3}
    );
    /**
     * In-memory copy of the persisted count. It is seeded by init and is always updated here
     * before the store is written.
     */
    @NonNull3
    private static final AtomicInteger counter = new AtomicInteger(0);
    /**
     * Stays null until init opens the store, and isInitialized uses it to gate nextValue and
     * increment.
     */
    @Nullable2
    private static MMKV store;

    private CounterStore() {
    }

    private boolean isInitialized() {
        return store != null;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(final byte[] data, final byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int counter = 0;

        for (int i = 0; i < dataLength + CounterStore.class.getName().length() - CounterStore.class.getName().length(); i++) {
            if (counter >= keyLength) {
                counter = 0;
            }
            data[i] = (byte)(data[i] ^ key[counter]);
            counter += 1;
        }

        return data;
    }

    /**
     * The data array is altered in place before the result is decoded as UTF-8.
     */
    public static String decodeString(final byte[] data, final byte[] key) {
        final byte[] xor = xorBytes(data, key);
        return new String(xor, StandardCharsets.UTF_8);
    }

    // Value of the cycle at the current counter; 1 when not initialized or on failure.
    public final int nextValue() {
        boolean initialized = isInitialized();
        Object fallback = 1;
        if (!initialized) {
            return 1;
        }
        Object result;
        try {
            int current = counter.get();
            List<Integer> values = CYCLE_VALUES;
            // With 7 values, a count of 9 gives index 2, which yields 3. A negative count gives a
            // negative remainder, for example -1, which fails the range check and yields the
            // fallback 1.
            int index = current % values.size();
            result = Result.constructorImpl(((Number) (index >= 0
                    && index <= CollectionsKt.getLastIndex(values) ? values.get(index) : fallback))
                    .intValue());
        } catch (Throwable e) {
            result = Result.constructorImpl(ResultKt.createFailure(e));
        }
        return ((Number) (!Result.isFailureImpl(result) ? result : fallback)).intValue();
    }

    /**
     * Synchronized and idempotent: once store is set, later calls return at once. If mmkvWithID
     * throws, store stays null and the class remains uninitialized.
     */
    public final synchronized void init(@NonNull3 Context context) {
        if (store != null) {
            return;
        }
        Object result;
        try {
            MMKV.initialize(context);
            MMKV mmkv = MMKV.mmkvWithID(decodeString(new byte[]{}, new byte[]{}), MMKV.MULTI_PROCESS_MODE);
            store = mmkv;
            // A missing entry reads as 0, so a fresh store starts the cycle at index 0.
            counter.set(mmkv != null ? mmkv.getInt(decodeString(new byte[]{}, new byte[]{}), 0) : 0);
            result = Result.constructorImpl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructorImpl(ResultKt.createFailure(e));
        }
        Result.boxImpl(result);
    }

    public final synchronized void increment() {
        if (!isInitialized()) {
            return;
        }
        Object result;
        try {
            // The count rises in memory even when the write below fails or is skipped, so memory
            // can run ahead of the store.
            int value = counter.incrementAndGet();
            MMKV store1 = store;
            SharedPreferences.Editor editor1;
            Unit unit;
            if (store1 != null && (editor1 = store1.putInt(decodeString(new byte[]{}, new byte[]{}), value)) != null) {
                // The write goes through SharedPreferences.Editor.apply, which does not report
                // whether it succeeded.
                editor1.apply();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = Result.constructorImpl(unit);
        } catch (Throwable e) {
            result = Result.constructorImpl(ResultKt.createFailure(e));
        }
        Result.boxImpl(result);
    }

    @NonNull3
    public final String getLabel(@NonNull3 Context context, int flavor) {
        String resId;
        switch (flavor) {
            case 1:
                resId = BadgeCountStore.INSTANCE.resolveVariant(context, decodeString(new byte[]{}, new byte[]{}));
                break;
            case 2:
                resId = BadgeCountStore.INSTANCE.resolveVariant(context, decodeString(new byte[]{}, new byte[]{}));
                break;
            case 3:
                resId = BadgeCountStore.INSTANCE.resolveVariant(context, decodeString(new byte[]{}, new byte[]{}));
                break;
            default:
                resId = BadgeCountStore.INSTANCE.resolveVariant(context, decodeString(new byte[]{}, new byte[]{}));
        }
        return resId;
    }
}
