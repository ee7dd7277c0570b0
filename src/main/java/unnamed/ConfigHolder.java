package unnamed;

/** The app's configuration, one instance; its default string is empty until a configuration sets it. */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final String defaultString = "";

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getDefaultString() {
        return defaultString;
    }
}
