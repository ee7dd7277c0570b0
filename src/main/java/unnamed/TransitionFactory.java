package unnamed;

import com.bumptech.glide.load.DataSource;

/** Makes the transition for a resource (Glide's TransitionFactory, its members named otherwise). */
public interface TransitionFactory<R> {
    Transition<R> create(DataSource dataSource, boolean flag);
}
