package unnamed;

/** An extractor for MP3 streams. */
public final class Mp3Extractor implements Extractor {
}
