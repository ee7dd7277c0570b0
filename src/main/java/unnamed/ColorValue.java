package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

/** A gradient's stop positions and colours (Lottie's GradientColor, with its size under another name). */
public class ColorValue extends GradientColor {
    public ColorValue(float[] positions, int[] colors) {
        super(positions, colors);
    }

    public int size() {
        return getSize();
    }
}
