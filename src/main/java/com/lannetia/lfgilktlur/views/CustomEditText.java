/*
 * Styles a multi-line text field with a rounded white background, light grey border, fixed padding
 * and text settings, all applied in the only constructor, which takes an AttributeSet with the
 * context. It also holds in-place XOR decoding helpers.
 */
package com.lannetia.lfgilktlur.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Nullable2;

public final class CustomEditText extends AppCompatEditText {
    public CustomEditText(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
        setPadding(32, 32, 32, 32);
        setTextColor(Color.DKGRAY);
        setHintTextColor(-3355444);
        setTextSize(18.0f);
        setSingleLine(false);
        // Text wraps onto new lines, with the field growing to at most 10 lines.
        setMaxLines(10);
    }

    private final void applyBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(16.0f);
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setStroke(3, Color.LTGRAY);
        setBackground(gradientDrawable);
        setElevation(6.0f);
    }

    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int length = input.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name length cancels, so every input byte is XORed once, with keyIndex wrapping
        // to 0 at the end of the key.
        while (index < ((CustomEditText.class.getName().length() + length) - CustomEditText.class.getName().length())) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            input[index] = (byte) (input[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return input;
    }

    /**
     * b is rewritten in place first, so the caller's array no longer holds the original bytes.
     */
    public static String decodeString(byte[] b, byte[] k) {
        b = xorBytes(b, k);
        return new String(b, StandardCharsets.UTF_8);
    }
}
