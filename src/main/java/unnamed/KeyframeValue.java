package unnamed;

import com.airbnb.lottie.value.Keyframe;

/** One keyframe of an animated value: its start and end values (Lottie's Keyframe). */
public class KeyframeValue<T> extends Keyframe<T> {
    public KeyframeValue(T startValue, T endValue) {
        super(null, startValue, endValue, null, 0f, null);
    }
}
