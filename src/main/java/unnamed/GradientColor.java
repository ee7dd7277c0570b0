package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A gradient's colours as they animate (Lottie's AnimatableGradientColorValue under another name). */
public class GradientColor extends AnimatableGradientColorValue {
    public GradientColor(List<Keyframe<com.airbnb.lottie.model.content.GradientColor>> keyframes) {
        super(keyframes);
    }
}
