package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A compiled Kotlin function value (Kotlin's FunctionBase). */
public interface LambdaLike<R> extends FunctionBase<R> {
}
