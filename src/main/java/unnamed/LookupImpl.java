package unnamed;

/** The reference behind a Lookups. */
public interface LookupImpl extends Lookups {
}
