package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@KotlinRetention(AnnotationRetention.BINARY)
@Target({})
@KotlinTarget(allowedTargets = AnnotationTarget.TYPE_PARAMETER)
public @interface TypeParameterAnnotation {
}
