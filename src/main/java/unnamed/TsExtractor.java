/*
 * Holds a transport stream extractor's settings: a mode value, the output that extracted tracks go
 * to, and the factory for payload readers.
 */
package unnamed;

/** An extractor for MPEG transport streams. */
public final class TsExtractor implements Extractor {

    /**
     * The mode is stored as given, with no range check.
     */
    public final int mode;
    public final ExtractorOutput output;
    public final DefaultTsPayloadReaderFactory payloadReaderFactory;

    public TsExtractor(int mode, ExtractorOutput output, DefaultTsPayloadReaderFactory payloadReaderFactory) {
        this.mode = mode;
        this.output = output;
        this.payloadReaderFactory = payloadReaderFactory;
    }
}
