package unnamed;

/** Where a type parameter may appear (the constants of Kotlin's KVariance). */
public enum Variance {
    INVARIANT,
    IN,
    OUT
}
