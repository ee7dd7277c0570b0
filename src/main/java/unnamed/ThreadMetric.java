package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The id of a task, kept among its elements under THREAD_ID. */
public final class ThreadMetric extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ThreadMetric> THREAD_ID = new CoroutineContext.Key<ThreadMetric>() {
    };

    private final long value;

    public ThreadMetric(long value) {
        super(THREAD_ID);
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
