package unnamed;

/** Renders one kind of media track. */
public interface Renderer {
}
