package unnamed;

/** A range of bytes at a URI; a length of -1 means to the end. */
public final class UriRange {

    public final String uri;
    public final long start;
    public final long length;

    public UriRange(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
