package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The app-wide coroutine scope (kotlinx.coroutines' GlobalScope) under the name its callers use. */
public final class BackgroundScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private BackgroundScope() {
    }
}
