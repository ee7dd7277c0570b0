package unnamed;

/** Kotlin's marker parameter of the synthetic default-argument constructors; never instantiated. */
public final class llLlLlLl1llLlLlLl {
    private llLlLlLl1llLlLlLl() {
    }
}
