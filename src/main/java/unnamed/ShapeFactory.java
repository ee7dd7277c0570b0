/*
 * Parses Lottie integer, point and gradient-colour values by calling the matching static method of
 * AnimatableValueParser through reflection. The three public methods differ only in the method
 * name and the optional point count they pass to parse. parse looks the method up by name and
 * parameter types, invokes it statically, and turns reflection failures into exceptions.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Parses the animated values of a shape through Lottie's own AnimatableValueParser (its parsers are package-private). */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition options) throws IOException {
        return (AnimatableIntegerValue) parse("parseInteger", reader, options);
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition options) throws IOException {
        return (AnimatablePointValue) parse("parsePoint", reader, options);
    }

    public static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition options, int points) throws IOException {
        return (AnimatableGradientColorValue) parse("parseGradientColor", reader, options, points);
    }

    private static Object parse(String method, JsonReader reader, LottieComposition options, Object... extra) throws IOException {
        try {
            // An empty extra array selects the two-argument overload. Otherwise the lookup uses a
            // trailing int parameter, and extra[0] is unboxed into it, as with the gradient point
            // count.
            Method m = extra.length == 0
                    ? AnimatableValueParser.class.getDeclaredMethod(method, JsonReader.class, LottieComposition.class)
                    : AnimatableValueParser.class.getDeclaredMethod(method, JsonReader.class, LottieComposition.class, int.class);
            // setAccessible is needed here because getDeclaredMethod returns the method without
            // making it callable from outside its package.
            m.setAccessible(true);
            return extra.length == 0 ? m.invoke(null, reader, options) : m.invoke(null, reader, options, extra[0]);
        } catch (InvocationTargetException e) {
            // An IOException thrown inside the parser is rethrown unchanged, so callers see the
            // same exception as from a direct call.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            // Any other failure inside the parser, runtime ones included, surfaces as an
            // IllegalStateException wrapping the original cause.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method means the parser's signature does not match, which
            // is reported as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
