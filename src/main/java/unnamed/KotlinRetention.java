package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;

/** How long an annotation class is kept (Kotlin's kotlin.annotation.Retention). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface KotlinRetention {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
