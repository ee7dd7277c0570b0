package unnamed;

import kotlin.jvm.internal.PropertyReference0;

/** A reference to a property without receiver (Kotlin's PropertyReference0). */
@SuppressWarnings("rawtypes")
public abstract class PropertyImpl extends PropertyReference0 implements PropertyRef {
}
