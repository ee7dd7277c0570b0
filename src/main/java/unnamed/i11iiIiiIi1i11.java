package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A nullness marker that the decompiled code carries (no checks hang on it). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface i11iiIiiIi1i11 {
}
