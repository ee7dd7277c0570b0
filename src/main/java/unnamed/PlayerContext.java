package unnamed;

/** What a {@link Player} is made with. */
public final class PlayerContext {
}
