package unnamed;

/** An extractor that hands a text stream on unchanged, tagged with its language. */
public final class PassthroughExtractor implements Extractor {

    public final String language;
    public final ExtractorOutput output;

    public PassthroughExtractor(String language, ExtractorOutput output) {
        this.language = language;
        this.output = output;
    }
}
