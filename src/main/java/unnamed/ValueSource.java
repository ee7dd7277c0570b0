package unnamed;

import kotlin.reflect.KProperty;

/** A value that can be read (Kotlin's KProperty). */
public interface ValueSource<V> extends KProperty<V> {
    /** The reader of such a value (Kotlin's KProperty.Getter). */
    interface Reader<V> extends KProperty.Getter<V> {
    }
}
