package unnamed;

/** Kotlin's String companion object under another name: INSTANCE and DEFAULT are its one value. */
public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();
    public static final AppConstants DEFAULT = INSTANCE;

    private AppConstants() {
    }
}
