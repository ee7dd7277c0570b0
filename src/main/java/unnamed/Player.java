package unnamed;

/** Plays or fetches the media that a {@link Format} names. */
public class Player {

    public final String formatTag;
    public final int typeId;
    public final PlayerContext context;

    public Player(String formatTag, int typeId, PlayerContext context) {
        this.formatTag = formatTag;
        this.typeId = typeId;
        this.context = context;
    }
}
