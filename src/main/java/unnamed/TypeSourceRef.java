package unnamed;

/** A reflected declaration as the reflection factory hands it out. */
public interface TypeSourceRef {
}
