/*
 * Declares one callback that accepts a string key with any value.
 */
package unnamed;

public interface KeyValueSink
{
    void put(final String key, final Object value);
}
