/*
 * Supplies one shared Transition whose matches is always false, and a factory whose create ignores
 * its arguments and returns that same instance; the static getters cast both to any R.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class EmptyMatcher<R> implements Transition<R> {
    public static final EmptyMatcher<?> empty = new EmptyMatcher<>();
    public static final TransitionFactory<?> emptyFactory = new EmptyFactory<>();

    public static <R> TransitionFactory<R> getEmptyFactory() {
        // The unchecked cast is possible because EmptyFactory keeps no state of type R, so one
        // instance serves every type.
        return (TransitionFactory<R>) emptyFactory;
    }

    public static <R> Transition<R> getEmpty() {
        return (Transition<R>) empty;
    }

    @Override // unnamed.Transition
    public boolean matches(Object resource, Transition.Factory factory) {
        // Returns false for any resource and factory.
        return false;
    }

    public static class EmptyFactory<R> implements TransitionFactory<R> {
        @Override // unnamed.TransitionFactory
        public Transition<R> create(DataSource dataSource, boolean flag) {
            // dataSource and flag are ignored, so every caller gets the same shared instance.
            return EmptyMatcher.getEmpty();
        }
    }
}
