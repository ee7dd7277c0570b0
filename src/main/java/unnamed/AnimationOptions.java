package unnamed;

/** How a popup animates: for how long, and whether it animates on its way out. */
public class AnimationOptions {
    public final int duration;
    public final boolean skipExit;

    public AnimationOptions(int duration, boolean skipExit) {
        this.duration = duration;
        this.skipExit = skipExit;
    }
}
