package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The elements a task runs with, looked up by key (Kotlin's CoroutineContext). */
public interface MetricMap extends CoroutineContext {
}
