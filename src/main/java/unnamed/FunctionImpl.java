package unnamed;

/** The reference behind a FunctionRef. */
public interface FunctionImpl extends FunctionRef {
}
