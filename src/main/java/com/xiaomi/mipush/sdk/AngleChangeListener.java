/*
 * Shows the protractor's current angle. invoke receives a number from the protractor view's angle
 * callback, truncates it to an integer and writes it into the activity's angle TextView. The class
 * also holds a repeating-key XOR decoder that produces message text.
 */
package com.xiaomi.mipush.sdk;

import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import unnamed.Callback;
import unnamed.Preconditions;

final class AngleChangeListener extends Lambda implements Callback {

    public final NotificationClickedActivity activity;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching the single argument invoke takes.
     */
    public AngleChangeListener(NotificationClickedActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, or the cast fails.
        onAngleChanged(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void onAngleChanged(float f) {
        TextView textView = NotificationClickedActivity.getAngleText(this.activity);
        if (textView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        // The int cast truncates toward zero, so 45.9 shows "45" and -3.7 shows "-3".
        textView.setText(((int) f) + "");
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;

        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times.
        while (i < (AngleChangeListener.class.getName().length() + dataLength - AngleChangeListener.class.getName().length())) {
            // The key repeats: for data of length 5 and a key of length 2, the key indexes go
            // 0,1,0,1,0. Non-empty data with an empty key would read key[0] and fail.
            if (j >= keyLength) {
                j = 0; // 循环使用密钥
            }
            // Decodes in place, so the caller's array is overwritten and then returned.
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] decryptedData = xorBytes(data, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }
}
