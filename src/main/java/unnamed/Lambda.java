package unnamed;

/** Base of the decompiled Kotlin lambdas: Kotlin's own Lambda, which keeps the arity. */
@SuppressWarnings("rawtypes")
public abstract class Lambda extends kotlin.jvm.internal.Lambda implements LambdaLike {
    public Lambda(int arity) {
        super(arity);
    }
}
