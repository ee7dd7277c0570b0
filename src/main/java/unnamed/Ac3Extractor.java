package unnamed;

/** An extractor for AC-3 streams. */
public final class Ac3Extractor implements Extractor {
}
