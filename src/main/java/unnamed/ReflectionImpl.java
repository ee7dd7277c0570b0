package unnamed;

import kotlin.jvm.internal.Reflection;

/** Kotlin's Reflection entry point, as the reflection factory hands it out. */
public class ReflectionImpl extends Reflection {
}
