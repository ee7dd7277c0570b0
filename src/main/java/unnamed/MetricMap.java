package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The elements a task runs with, looked up by key (a Kotlin CoroutineContext). */
public final class MetricMap {
    private final CoroutineContext context;

    public MetricMap(CoroutineContext context) {
        this.context = context;
    }

    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }
}
