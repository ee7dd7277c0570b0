package unnamed;

/** Something media samples are loaded into. */
public interface Sink {
}
