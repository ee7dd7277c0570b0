/*
 * Reads one gradient-fill object from a Lottie JSON stream into a GradientFill model. It matches
 * each key against NAMES_OPTIONS by position and hands animatable values to ShapeFactory. Unknown
 * keys are skipped. Fields that are absent keep their defaults: null name, type, points and color,
 * a winding fill, not hidden, and an opacity filled in after the loop.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

public class GradientFillParser {

    public static final JsonReader.Options NAMES_OPTIONS = JsonReader.Options.of("", "", "", "", "", "", "", "");
    public static final JsonReader.Options SUB_NAMES_OPTIONS = JsonReader.Options.of("", "");

    public static GradientFill parse(JsonReader reader, LottieComposition options) throws IOException {
        String name = null;

        GradientType gradientType = null;
        AnimatableGradientColorValue color = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        AnimatableIntegerValue opacity = null;
        boolean hidden = false;
        Path.FillType fillType = Path.FillType.WINDING;

        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in NAMES_OPTIONS, or a value
            // outside 0 to 7 for an unlisted key.
            switch (reader.selectName(NAMES_OPTIONS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The point count must appear before the color value inside this nested
                    // object. Otherwise ShapeFactory.parseGradientColor receives -1.
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(SUB_NAMES_OPTIONS)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                color = ShapeFactory.parseGradientColor(reader, options, points);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = ShapeFactory.parseInteger(reader, options);
                    break;
                case 3:
                    // Only 1 selects LINEAR. Any other integer, such as 2, gives RADIAL. If the
                    // key is absent, gradientType stays null.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ShapeFactory.parsePoint(reader, options);
                    break;
                case 5:
                    endPoint = ShapeFactory.parsePoint(reader, options);
                    break;
                case 6:
                    // Only 1 keeps WINDING. Any other value switches to EVEN_ODD.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // The key and its whole value are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Without an opacity entry the fill is fully opaque.
        if (opacity == null) {
            // A single static keyframe of 100 stands in for the missing opacity.
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }

        return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, null, null, hidden);
    }
}
