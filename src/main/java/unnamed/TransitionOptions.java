package unnamed;

/** Where a resource came from, as a transition factory is told (Glide's DataSource under another name). */
public interface TransitionOptions {
}
