package unnamed;

import java.util.List;

/** Animates a value along its keyframes; subclasses give the value between a keyframe's two ends. */
public abstract class BaseKeyframeAnimator<K> {
    public final List<? extends KeyframeValue<K>> keyframes;

    public BaseKeyframeAnimator(List<? extends KeyframeValue<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract K getValue(KeyframeValue<K> keyframeValue, float f);
}
