/*
 * Abstract fragment base that passes a layout resource id to Fragment so the framework inflates
 * it, then null-checks the created view and hands it to the subclass's initViews. A static helper
 * XORs a byte array with a repeating key and decodes the result as UTF-8, building the null-check
 * message.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.Nullable2;

public abstract class BaseFragment
extends Fragment {
    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }

    // XORs the bytes of right in place with left, repeating left as needed.
    private static byte[] xorBytes(byte[] right, byte[] left) {
        int keyIndex;
        int rightLength = right.length;
        int leftLength = left.length;
        int rightPointer = 0;
        int leftPointer = 0;
        while (leftPointer < rightLength + (BaseFragment.class.getName().length() - BaseFragment.class.getName().length())) {
            // The key index wraps to 0 once the key is used up, so 3 data bytes with a 2-byte key
            // use key indexes 0, 1, 0.
            keyIndex = rightPointer >= leftLength ? 0 : rightPointer;
            right[leftPointer] = (byte) (right[leftPointer] ^ left[keyIndex]);
            ++leftPointer;
            rightPointer = keyIndex + 1;
        }
        return right;
    }

    public static String xorToString(byte[] data, byte[] key) {
        return new String(BaseFragment.xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public void onViewCreated(@NonNull3 View view, @Nullable2 Bundle bundle) {
        Preconditions.checkNotNull(view, BaseFragment.xorToString(new byte[0], new byte[0]));
        this.initViews(view);
    }

    public abstract void initViews(@NonNull3 View view);
}
