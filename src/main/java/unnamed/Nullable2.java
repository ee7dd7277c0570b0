package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A nullness marker; no checks hang on it. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable2 {
}
