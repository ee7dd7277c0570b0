package unnamed;

/** Makes the transition for a resource (Glide's TransitionFactory, its members named otherwise). */
public interface TransitionFactory<R> {
    Transition<R> create(TransitionOptions transitionOptions, boolean flag);
}
