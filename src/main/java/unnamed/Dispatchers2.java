package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The context plain work is dispatched in: the empty one. */
public final class Dispatchers2 {
    public static final CoroutineContext DISPATCH_CONTEXT = EmptyCoroutineContext.INSTANCE;

    private Dispatchers2() {
    }
}
