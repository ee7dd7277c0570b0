package unnamed;

/** A unique marker object shown by its name (kotlinx.coroutines' internal Symbol). */
public final class SentinelMarker {
    public final String symbol;

    public SentinelMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
