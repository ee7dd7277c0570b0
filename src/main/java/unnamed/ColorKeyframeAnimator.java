package unnamed;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class ColorKeyframeAnimator extends BaseKeyframeAnimator<ColorValue> {
    public final ColorValue value;

    public ColorKeyframeAnimator(List<Keyframe<ColorValue>> list) {
        super(list);
        int size;
        ColorValue colorValue = list.get(0).startValue;
        size = colorValue != null ? colorValue.size() : 0;
        this.value = new ColorValue(new float[size], new int[size]);
    }

    @Override // unnamed.BaseKeyframeAnimator
    public ColorValue getValue(Keyframe<ColorValue> keyframeValue, float f) {
        this.value.lerp(keyframeValue.startValue, keyframeValue.endValue, f);
        return this.value;
    }
}
