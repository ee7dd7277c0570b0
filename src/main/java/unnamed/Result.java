package unnamed;

/**
 * Kotlin's Result for Java callers (its own members are named constructor-impl etc.): a value or a
 * failure made by kotlin.ResultKt.createFailure, unboxed as a plain Object and boxed by boxImpl.
 */
public final class Result {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructorImpl(Object value) {
        return value;
    }

    public static boolean isFailureImpl(Object value) {
        return value instanceof kotlin.Result.Failure;
    }

    public static Result boxImpl(Object value) {
        return new Result(value);
    }
}
