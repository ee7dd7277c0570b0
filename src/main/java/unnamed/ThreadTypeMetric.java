package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The name given to a task, kept among its elements under TYPE_NAME. */
public final class ThreadTypeMetric extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ThreadTypeMetric> TYPE_NAME = new CoroutineContext.Key<ThreadTypeMetric>() {
    };

    private final String value;

    public ThreadTypeMetric(String value) {
        super(TYPE_NAME);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
