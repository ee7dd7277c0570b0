package unnamed;

import kotlin.reflect.KProperty0;

/** A property without receiver as reflection sees it (Kotlin's KProperty0). */
public interface PropertyRef<V> extends KProperty0<V> {
}
