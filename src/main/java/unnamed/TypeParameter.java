package unnamed;

import kotlin.reflect.KTypeParameter;

/** A declared type parameter (Kotlin's KTypeParameter). */
public interface TypeParameter extends KTypeParameter {
}
