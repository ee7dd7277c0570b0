package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Kotlin's JvmOverloads marker under another name: the overloads stand written out beside it. */
@Retention(RetentionPolicy.CLASS)
public @interface JvmOverloads {
}
