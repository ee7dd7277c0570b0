package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class that other code reads by reflection, so it keeps its members. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ReflectionKeep {
}
