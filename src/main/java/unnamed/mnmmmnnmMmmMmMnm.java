package unnamed;

/** Kotlin's Unit under another name: nmnmnmnnmnNnmm is Unit.INSTANCE. */
public final class mnmmmnnmMmmMmMnm {
    public static final Unit nmnmnmnnmnNnmm = Unit.INSTANCE;

    private mnmmmnnmMmmMmMnm() {
    }
}
