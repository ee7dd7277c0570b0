/*
 * Holds two settings for reading ADTS (AAC) streams. It has no reading logic of its own.
 */
package unnamed;

/** An extractor for ADTS (AAC) streams. */
public final class AdtsExtractor implements Extractor {

    /**
     * Stored unchanged as given to the constructor.
     */
    public final int flags;
    /**
     * Stored unchanged as given to the constructor; the name marks it as microseconds.
     */
    public final long firstSampleTimestampUs;

    public AdtsExtractor(int flags, long firstSampleTimestampUs) {
        this.flags = flags;
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
