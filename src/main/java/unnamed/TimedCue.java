package unnamed;

/** A {@link Cue} shown from its start time (inclusive) to its end time (exclusive), in microseconds. */
public class TimedCue extends Cue {

    public final long startTime;
    public final long endTime;

    public TimedCue(CharSequence text) {
        this(0, 0, text);
    }

    public TimedCue(long startTime, long endTime, CharSequence text) {
        super(text);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isTextCue() {
        return text != null;
    }
}
