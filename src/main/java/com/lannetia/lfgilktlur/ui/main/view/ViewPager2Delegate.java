/*
 * Connects a ViewPager2 to an optional DslTabLayout so that each one follows the other. The
 * constructor registers the object as the pager's page-change callback. When a tab layout is
 * given, the constructor also passes the object to setupViewPager as its PagerBridge. After that,
 * scroll, state and selection events go from the pager to the tab layout, and the tab layout moves
 * the pager through getCurrentPage and selectPage. The static Binder makes the link with a single
 * bind call.
 */
package com.lannetia.lfgilktlur.ui.main.view;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.PagerBridge;
import unnamed.Preconditions;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements PagerBridge {
    @NonNull3
    public static final Binder Binder = new Binder(null);
    @Nullable2
    private final DslTabLayout tabLayout;
    @NonNull3
    private final ViewPager2 pager;

    public ViewPager2Delegate(
            @NonNull3 ViewPager2 pager,
            @Nullable2 DslTabLayout tabLayout) {
        super();
        Preconditions.checkNotNullParameter(pager,
                decryptString(new byte[]{},
                new byte[]{})
        );
        this.pager = pager;
        this.tabLayout = tabLayout;
        // The pager keeps this callback in its callback list, so the delegate stays reachable even
        // when the caller discards the new instance.
        this.pager.registerOnPageChangeCallback(this);
        if (tabLayout != null) {
            tabLayout.setupViewPager(this);
        }

    }

    /**
     * XORs each byte of encryptedBytes in place with keyBytes and starts the key again from its
     * first byte when it runs out. The two class-name length terms cancel, so the loop runs
     * exactly textLen times. With a two-byte key and a five-byte input, the key bytes used are 0,
     * 1, 0, 1, 0. A non-empty input needs a non-empty key.
     */
    private static byte[] xorBytes(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] result = encryptedBytes;
        int keyLen = keyBytes.length;
        int textLen = encryptedBytes.length;
        for (int keyIndex = 0, index = 0; index < textLen + ViewPager2Delegate.class.getName().length() - ViewPager2Delegate.class.getName().length(); index++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            result[index] ^= keyBytes[keyIndex];
            keyIndex++;
        }
        return result;
    }

    /**
     * Reads the XORed bytes as UTF-8. Because xorBytes works in place, the array passed in is
     * changed as well.
     */
    public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    @Nullable2
    public final DslTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @NonNull3
    public final ViewPager2 getPager() {
        return this.pager;
    }

    @Override
    public int getCurrentPage() {
        return this.pager.getCurrentItem();
    }

    @Override
    public void selectPage(int fromIndex, int toIndex, boolean fromUser, boolean animate) {
        // Only animate when moving to an adjacent page
        this.pager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        DslTabLayout tabLayout = this.tabLayout;
        // The tab layout is null when none was supplied, and then the pager event is dropped.
        if (tabLayout != null) {
            tabLayout.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DslTabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        DslTabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.onPageSelected(position);
        }

    }

    public static final class Binder {
        private Binder() {
        }

        public Binder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The same repeating-key XOR as the outer class's helper, applied in place, with a loop
         * that runs once per input byte.
         */
        private static byte[] xorBytes(byte[] encryptedBytes, byte[] keyBytes) {
            byte[] result = encryptedBytes;
            int keyLen = keyBytes.length;
            int textLen = encryptedBytes.length;
            for (int keyIndex = 0, index = 0; index < textLen + Binder.class.getName().length() - Binder.class.getName().length(); index++) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }
                result[index] ^= keyBytes[keyIndex];
                keyIndex++;
            }
            return result;
        }

        public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
            byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }

        public final void bind(@NonNull3 ViewPager2 pager, @Nullable2 DslTabLayout tabLayout) {
            Preconditions.checkNotNullParameter(pager,
                    decryptString(new byte[]{}, new byte[]{}));
            // The new delegate is not stored here; the pager's callback registration holds it.
            new ViewPager2Delegate(pager, tabLayout);
        }
    }
}
