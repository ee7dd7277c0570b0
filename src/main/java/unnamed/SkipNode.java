package unnamed;

/** A chain node that stands for one time slot and can drop out of the chain (kotlinx.coroutines' Segment). */
public abstract class SkipNode<S extends SkipNode<S>> extends ChainNode<S> {
    private final long timeUs;

    public SkipNode(long timeUs) {
        this.timeUs = timeUs;
    }

    public long getTimeUs() {
        return timeUs;
    }

    public abstract boolean isRemovable();

    public abstract void remove();
}
