package unnamed;

/** What a {@link BufferSink} loads for. */
public interface Target {
}
