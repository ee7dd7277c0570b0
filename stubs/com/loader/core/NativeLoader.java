// Stand-in for the native-library loader (not served): loads nothing, so the provider's native methods stay unbound.
package com.loader.core;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void init(int id) {
    }
}
