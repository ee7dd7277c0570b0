package unnamed;

/** What a {@link Player} is made with (not Android's Context). */
public final class Context {
}
