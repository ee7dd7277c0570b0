package com.lannetia.lfgilktlur.entity;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;

public final class SpConstants {
    @NonNull3
    public static final SpConstants INSTANCE = new SpConstants();
    @NonNull3
    private static final String FONT_SCALE;
    private static final float FONT_SCALE_SMALL = 0.7f;
    private static final float FONT_SCALE_NORMAL = 1.0f;
    private static final float FONT_SCALE_BIG = 1.5f;

    static {
        byte[] data = new byte[]{};
        byte[] key = new byte[]{};
        FONT_SCALE = decodeString(data, key);
    }

    private SpConstants() {

    }

    public static String decodeString(byte[] s1, byte[] s2) {
        byte[] mixedBytes = xorBytes(s1, s2);
        return new String(mixedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        final int A_LEN = s1.length;
        final int B_LEN = s2.length;
        int bIndex = 0;
        int magicNum = SpConstants.class.getName().length();
        for (int i = 0; i < magicNum + A_LEN - magicNum; i++) {
            if (bIndex >= B_LEN) {
                bIndex = 0;
            }
            s1[i] ^= s2[bIndex];
            bIndex++;
        }
        return s1;
    }

    @NonNull3
    public final String getFONT_SCALE() {
        return FONT_SCALE;
    }

    public final float getFONT_SCALE_BIG() {
        return FONT_SCALE_BIG;
    }

    public final float getFONT_SCALE_NORMAL() {
        return FONT_SCALE_NORMAL;
    }

    public final float getFONT_SCALE_SMALL() {
        return FONT_SCALE_SMALL;
    }
}
