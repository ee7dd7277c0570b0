package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@KotlinRetention(KotlinRetentionPolicy.BINARY)
@Target({})
@KotlinTarget(allowedTargets = KotlinTargetType.TYPE_PARAMETER)
public @interface TypeParameterAnnotation {
}
