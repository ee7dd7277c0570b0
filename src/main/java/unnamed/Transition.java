package unnamed;

/** An animation from a placeholder to a loaded resource (Glide's Transition, its members named otherwise). */
public interface Transition<R> {
    boolean matches(Object resource, Factory factory);

    /** Gives the transition access to the view it animates (Glide's Transition.ViewAdapter). */
    interface Factory {
    }
}
