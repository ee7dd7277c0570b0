package unnamed;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

/** Animates a value along its keyframes; subclasses give the value between a keyframe's two ends. */
public abstract class BaseKeyframeAnimator<K> {
    public final List<? extends Keyframe<K>> keyframes;

    public BaseKeyframeAnimator(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract K getValue(Keyframe<K> keyframeValue, float f);
}
