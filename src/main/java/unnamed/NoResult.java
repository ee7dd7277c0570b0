package unnamed;

/** Kotlin's Unit value, as the decompiled coroutine bodies name it. */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
