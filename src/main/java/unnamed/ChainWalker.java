/*
 * Walks a singly linked chain whose next links are a node, null, or a shared closed sentinel.
 * advanceUntil moves toward a target time and asks a factory for nodes past the tail, and findLast
 * follows links to the final node.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public final class ChainWalker {
    public static final Symbol CLOSED_SENTINEL = new Symbol("CLOSED");

    public static final Symbol getClosedSentinel() {
        return CLOSED_SENTINEL;
    }

    // Moves forward to the first node that is not removable and whose time is at least the given one,
    // creating missing nodes through tailFactory; yields the closed sentinel once the chain is closed.
    public static final <S extends SkipNode<S>> Object advanceUntil(S startNode, long time, Function2<? super Long, ? super S, ? extends S> tailFactory) {
        S node = startNode;
        while (true) {
            Object next;
            // A removable node is passed over even when its time already fits.
            if (node.getTimeUs() >= time && !node.isRemovable()) break;
            if ((next = ChainNode.getNext(node)) == getClosedSentinel()) return getClosedSentinel();
            if ((SkipNode) next == null) {
                // The factory receives the time one past the current node, for example 6 after a
                // node at 5.
                S produced = tailFactory.invoke(node.getTimeUs()+1, node);
                // If the new node cannot be linked, the loop restarts from the same node and
                // rereads its next link.
                if (!node.canLink(produced)) continue;
                if (node.isRemovable()) node.remove();
                node = produced;
            } else {
                node = (S) next;
            }
        }

        return node;
    }

    @NotNull
    public static final <N extends ChainNode<N>> N findLast(@NotNull N startNode) {
        N lastNode = startNode;
        while (true) {
            Object next;
            // A closed chain makes the current node the last one.
            if ((next = ChainNode.getNext(lastNode)) == getClosedSentinel()) return lastNode;

            if ((N) next == null) {
                // A null link on a node that is not an end makes the loop reread the link.
                if (lastNode.isEnd()) return lastNode;
            } else {
                lastNode = (N) next;
            }
        }
    }

    /**
     * Untyped entry point that delegates to advanceUntil.
     */
    public static Object advance(SkipNode M, long time, Function2 tailFactory) {
        return advanceUntil(M, time, tailFactory);
    }

    public static void noOp() {
    }

    public static final int MAX_STEPS = 16;

}
