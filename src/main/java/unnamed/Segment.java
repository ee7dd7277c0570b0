package unnamed;

/** A range of a stream, from start to end. */
public final class Segment {

    public final int start;
    public final int end;

    public Segment(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
