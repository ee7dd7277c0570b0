package unnamed;

/** Receives what an {@link Extractor} pulls out. */
public interface ExtractorOutput {
}
