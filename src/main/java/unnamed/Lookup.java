package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Значение типа V, получаемое по ключу типа T.
 *
 * @param <T> Позиция, на которой находится значение
 * @param <V> Тип значения
 *
 * @see KProperty
 */
public interface Lookup<T, V> extends KProperty<V>, Callback<T, V>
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
    interface Holder<T, V> extends KProperty.Getter<V>, Callback<T, V>
    {
    }
}
