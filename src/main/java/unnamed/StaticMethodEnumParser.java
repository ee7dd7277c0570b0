/*
 * Converts a parsed value by reading it as the first parameter type of the given method, then
 * calling that method statically with it. The target type and default value are ignored, and
 * reflective failures are rethrown as a fastjson JSONException.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class StaticMethodEnumParser implements TypeConverter {

    public final Method method;

    public final Class enumClass;

    public StaticMethodEnumParser(Method method) {
        this.method = method;
        enumClass = method.getParameterTypes()[0];
    }

    @Override
    public int getFeatureFlags() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T convert(ValueReader reader, Type targetType, Object defaultValue) {
        Object v = reader.readValue(enumClass);
        try {
            return (T) method.invoke(null, v);
        } catch (IllegalAccessException |InvocationTargetException e) {
            throw new JSONException("parse enum error", e);
        }
    }

}
