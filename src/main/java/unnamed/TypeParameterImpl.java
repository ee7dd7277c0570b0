/*
 * A KTypeParameter whose upper bounds are supplied after construction. The container, name,
 * variance and reified flag are fixed when it is made. The bounds can be set once, and before that
 * they read as an empty list. The name serves as both getName and toString.
 */
package unnamed;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVariance;

import java.util.Collections;
import java.util.List;

/** A type parameter of a class or function, with the bounds set after it is made. */
public class TypeParameterImpl implements KTypeParameter {
    public final Object container;
    public final String name;
    public final KVariance variance;
    public final boolean isReified;
    /**
     * Left null until setUpperBounds is called. Null is the marker for "not yet set".
     */
    private List<? extends KType> upperBounds;

    public TypeParameterImpl(Object container, String name, KVariance variance, boolean isReified) {
        this.container = container;
        this.name = name;
        this.variance = variance;
        this.isReified = isReified;
    }

    public final void setUpperBounds(List<? extends KType> upperBounds) {
        // A second call with a non-null list already stored throws, even if the new list is the
        // same. A first call with null leaves the bounds still settable.
        if (this.upperBounds != null) {
            // The message uses toString, so it names the parameter, for example "Upper bounds of
            // type parameter 'T' have already been initialized."
            throw new IllegalStateException("Upper bounds of type parameter '" + this + "' have already been initialized.");
        }
        this.upperBounds = upperBounds;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<KType> getUpperBounds() {
        // Before the bounds are set this returns an immutable empty list. Afterwards it returns
        // the stored list itself, cast to List<KType>.
        return upperBounds != null ? (List<KType>) upperBounds : Collections.<KType>emptyList();
    }

    @Override
    public KVariance getVariance() {
        return variance;
    }

    @Override
    public boolean isReified() {
        return isReified;
    }

    @Override
    public String toString() {
        return name;
    }
}
