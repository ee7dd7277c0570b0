/*
 * Builds an EngineKey by passing all eight arguments unchanged to its constructor; the factory has
 * no fields, so one instance can serve every call.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class EngineKeyFactory {
    public EngineKey create(Object model, Key key, int width, int height, Map<Class<?>, Transformation<?>> map, Class<?> resourceClass, Class<?> transcodeClass, Options encodeOptions) {
        return new EngineKey(model, key, width, height, map, resourceClass, transcodeClass, encodeOptions);
    }
}
