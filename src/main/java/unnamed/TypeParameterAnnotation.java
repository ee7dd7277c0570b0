/*
 * Declares an annotation that Java code cannot place on any element, because its Java target list
 * is empty, while Kotlin allows it on type parameters; it is kept in class files but not at
 * runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target({})
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE_PARAMETER)
public @interface TypeParameterAnnotation {
}
