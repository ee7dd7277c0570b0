package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** What a task is dispatched by, kept among its elements under LABEL; shown by its text. */
public class ThreadLabel extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ThreadLabel> LABEL = new CoroutineContext.Key<ThreadLabel>() {
    };

    private final String label;

    public ThreadLabel(String label) {
        super(LABEL);
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
