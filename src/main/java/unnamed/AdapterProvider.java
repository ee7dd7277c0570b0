package unnamed;

/**
 * A provider to return {@link Adapter} for the specific type.
 */
public interface AdapterProvider {

    /**
     * @param targetType the class to look up
     * @return the adapter for the class
     */
    Adapter getAdapter(Class<?> targetType);
}
