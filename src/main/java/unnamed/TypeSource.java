package unnamed;

/** The reference behind a TypeSourceRef. */
public interface TypeSource extends TypeSourceRef {
}
