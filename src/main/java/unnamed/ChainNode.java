package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A node of a singly linked chain that can be closed at its end (kotlinx.coroutines' ConcurrentLinkedListNode). */
public abstract class ChainNode<N extends ChainNode<N>> {
    private final AtomicReference<Object> next = new AtomicReference<>(null);

    /** The next node, null at the end, or the closed marker once the chain is closed. */
    public static Object getNext(ChainNode<?> node) {
        return node.next.get();
    }

    /** Links the given node after this one if nothing follows yet. */
    public boolean canLink(N value) {
        return next.compareAndSet(null, value);
    }

    /** Closes the chain after this node if nothing follows yet. */
    public boolean isEnd() {
        return next.compareAndSet(null, ChainWalker.getClosedSentinel());
    }
}
