package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the methods that turn a drawable into a bitmap (no checks hang on it). */
@Documented @Retention(RetentionPolicy.SOURCE) @Target(ElementType.METHOD)
public @interface BitmapConversion {}
