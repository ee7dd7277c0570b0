/*
 * Checks that the colour keyframe animator blends a gradient halfway between a keyframe's two
 * ends: each stop position moves, and the stop count and colours stay the same.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

public class LottiePiecesTest {
    @Test
    public void gradientColoursAreInterpolatedBetweenTheKeyframeEnds() {
        int red = 0xFFFF0000;
        GradientColor start = new GradientColor(new float[]{0f, 0.2f}, new int[]{red, red});
        GradientColor end = new GradientColor(new float[]{0.4f, 1f}, new int[]{red, red});
        Keyframe<GradientColor> keyframe = new Keyframe<>(null, start, end, null, 0f, null);
        ColorKeyframeAnimator animator = new ColorKeyframeAnimator(Collections.singletonList(keyframe));

        // At progress 0.5 each position is its start plus half the gap, 0 + 0.4 × 0.5 = 0.2 and
        // 0.2 + 0.8 × 0.5 = 0.6, while red blended with red stays red.
        GradientColor value = animator.getValue(keyframe, 0.5f);

        assertEquals(2, value.getSize());
        assertArrayEquals(new float[]{0.2f, 0.6f}, value.getPositions(), 1e-6f);
        assertArrayEquals(new int[]{red, red}, value.getColors());
    }
}
