/*
 * Checks whether an object's class itself declares a named method and caches each answer. b and a
 * check for onRenderSuccess and onRenderFail with no parameters, and both return false for null.
 * All callers share one static cache.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
  /**
   * Maps a key built from the class, method and parameter names to whether that method was found.
   * Both hits and misses are stored.
   */
  public static final Map<String, Boolean> methodCache = new HashMap<String, Boolean>();

  public static boolean b(final Object o) {
    if (o == null) {
      return false;
    }
    // getDeclaredMethod sees only methods declared on that exact class, of any visibility, and not
    // inherited ones.
    return hasDeclaredMethod(o.getClass(), "onRenderSuccess");
  }

  public static boolean a(final Object o) {
    if (o == null) {
      return false;
    }
    return hasDeclaredMethod(o.getClass(), "onRenderFail");
  }

  // Checks whether the class declares the method; results are cached by class, name and parameter types.
  public static boolean hasDeclaredMethod(final Class<?> cls, String methodName,
                                          Class<?>... parameterTypes) {
    String cacheKey;
    if (cls == null) {
      cacheKey = "";
    } else {
      // For example, Foo with onRenderFail and no parameters gives the key
      // "com.x.Foo#onRenderFail". An int parameter appends "_int".
      StringBuilder builder = new StringBuilder();
      builder.append(cls.getName());
      builder.append("#");
      builder.append(methodName);
      for (Class<?> parameterType : parameterTypes) {
        builder.append("_");
        builder.append(parameterType.getName());
      }
      cacheKey = builder.toString();
    }
    Boolean result = methodCache.get(cacheKey);
    if (result == null) {
      try {
        // The return value is unused; only whether NoSuchMethodException is thrown matters.
        cls.getDeclaredMethod(methodName, parameterTypes);
        methodCache.put(cacheKey, Boolean.TRUE);
        return true;
      } catch (NoSuchMethodException e) {
        methodCache.put(cacheKey, Boolean.FALSE);
        return false;
      }
    } else {
      return Boolean.TRUE.equals(result);
    }
  }
}
