/*
 * Interpolates gradient colors between keyframes, writing each frame into one reused GradientColor
 * sized from the first keyframe's start value rather than allocating a new one per frame.
 */
package unnamed;

import java.util.List;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

public class ColorKeyframeAnimator extends BaseKeyframeAnimator<GradientColor> {
    /**
     * Shared result object: every getValue call overwrites it and returns it, so a caller that
     * keeps an earlier result sees it change on the next frame.
     */
    public final GradientColor value;

    public ColorKeyframeAnimator(List<Keyframe<GradientColor>> list) {
        super(list);
        int size;
        // list.get(0) needs at least one keyframe, so an empty list throws; a null start value
        // gives zero-length arrays.
        GradientColor colorValue = list.get(0).startValue;
        size = colorValue != null ? colorValue.getSize() : 0;
        this.value = new GradientColor(new float[size], new int[size]);
    }

    @Override // unnamed.BaseKeyframeAnimator
    public GradientColor getValue(Keyframe<GradientColor> keyframeValue, float f) {
        // Writes into the shared value the blend of start and end at fraction f, so nothing is
        // allocated per frame.
        this.value.lerp(keyframeValue.startValue, keyframeValue.endValue, f);
        return this.value;
    }
}
