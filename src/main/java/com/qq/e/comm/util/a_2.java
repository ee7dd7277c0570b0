package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
  public static final Map<String, Boolean> nmnmnmnnmnNnmm = new HashMap<String, Boolean>();

  public static boolean b(final Object o) {
    if (o == null) {
      return false;
    }
    return nmnmnmnnmnNnmm(o.getClass(), "onRenderSuccess");
  }

  public static boolean a(final Object o) {
    if (o == null) {
      return false;
    }
    return nmnmnmnnmnNnmm(o.getClass(), "onRenderFail");
  }

  // Checks whether the class declares the method; results are cached by class, name and parameter types.
  public static boolean nmnmnmnnmnNnmm(final Class<?> cls, String methodName,
                                       Class<?>... parameterTypes) {
    String caculateName;
    if (cls == null) {
      caculateName = "";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append(cls.getName());
      builder.append("#");
      builder.append(methodName);
      for (Class<?> parameterType : parameterTypes) {
        builder.append("_");
        builder.append(parameterType.getName());
      }
      caculateName = builder.toString();
    }
    Boolean result = nmnmnmnnmnNnmm.get(caculateName);
    if (result == null) {
      try {
        cls.getDeclaredMethod(methodName, parameterTypes);
        nmnmnmnnmnNnmm.put(caculateName, Boolean.TRUE);
        return true;
      } catch (NoSuchMethodException e) {
        nmnmnmnnmnNnmm.put(caculateName, Boolean.FALSE);
        return false;
      }
    } else {
      return Boolean.TRUE.equals(result);
    }
  }
}
