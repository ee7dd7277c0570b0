package unnamed;

/** Pulls samples out of a media container; chosen per segment by an {@link ExtractorFactory}. */
public interface Extractor {
}
