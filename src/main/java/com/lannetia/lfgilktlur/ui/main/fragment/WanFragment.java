/*
 * Fragment that shows the fragment_wan layout and is sized by the AutoSize library against a 640
 * dp height. initViews receives the inflated view and wires two buttons, button_first and
 * button_second. Each button's handler builds a ViewHelper for the fragment's context and shows it
 * over the view's root view, so both buttons do the same thing. Instances come from
 * Companion.create. A local XOR decoder supplies the null-check messages.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.view.View;

import com.lannetia.lfgilktlur.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import me.jessyan.autosize.internal.CustomAdapt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.ViewHelper;

public final class WanFragment extends BaseFragment implements CustomAdapt {
    @NonNull3
    public static final Companion Companion = new Companion(null);

    // XORs data in place with the repeating key
    private static byte[] xorBytes7(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        // Adding and subtracting the class-name length leaves data.length as the bound.
        while (i < (data.length + WanFragment.class.getName().length()) - WanFragment.class.getName().length()) {
            if (i2 >= key.length) {
                i2 = 0;
            }
            data[i] = (byte) (data[i] ^ key[i2]);
            i++;
            i2++;
        }
        return data;
    }

    /**
     * XORs the given array in place, then reads it as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xoredData = xorBytes7(data, key);
        Charset defaultCharset = StandardCharsets.UTF_8;
        return new String(xoredData, defaultCharset);
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, AutoSize scales this screen so its height counts as
        // 640 dp.
        return 640.0f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public WanFragment() {
        super(R.layout.fragment_wan);
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull3
        public final WanFragment create() {
            return new WanFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void initViews(@NonNull3 View view) {
        Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // Captured for the lambdas, which pass it to the static handlers together with the view
        // given to initViews.
        WanFragment wanFragment = this;
        view.findViewById(R.id.button_first).setOnClickListener(view2 -> {
            onFirstButtonClick(wanFragment, view, view2);
        });
        view.findViewById(R.id.button_second).setOnClickListener(view2 -> {
            onSecondButtonClick(wanFragment, view, view2);
        });
    }

    private static final void onFirstButtonClick(WanFragment wanFragment, View view, View view2) {
        Preconditions.checkNotNullParameter(wanFragment, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // getContext() is null if the click arrives while the fragment is detached, and ViewHelper
        // receives that value as it is.
        new ViewHelper(wanFragment.getContext()).show(view.getRootView());
    }

    private static final void onSecondButtonClick(WanFragment wanFragment, View view, View view2) {
        Preconditions.checkNotNullParameter(wanFragment, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // Repeats the first button's action: a new ViewHelper shown over the same root view.
        new ViewHelper(wanFragment.getContext()).show(view.getRootView());
    }
}
