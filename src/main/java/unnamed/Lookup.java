package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

/**
 * Значение типа V, получаемое по ключу типа T.
 *
 * @param <T> Позиция, на которой находится значение
 * @param <V> Тип значения
 *
 * @see ValueSource
 */
public interface Lookup<T, V> extends ValueSource<V>, Callback<T, V>
{
    V get(T index);

    @SinceKotlin(version = "1.1")
    @Nullable2
    Object toLegacyValue(T index);

    @NotNull
    Holder<T, V> withDefaults();

    /**
     * @param <T> Позиция, на которой находится значение
     * @param <V> Тип значения
     *
     * @see Lookup
     */
    interface Holder<T, V> extends ValueSource.Reader<V>, Callback<T, V>
    {
    }
}
