package unnamed;

/** An adapter handed out per type by an {@link AdapterProvider}. */
public interface Adapter {
}
