/*
 * Hosts three dance pages in a ViewPager2 under a DslTabLayout. It hands the layout id to
 * BaseFragment and fills the views in initViews. Each page is a DanceFragment created from its
 * position, and the pager and tab layout are passed together to ViewPager2Delegate.Binder.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.view.ViewPager2Delegate;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.Preconditions;

public final class MainDanceFragment extends BaseFragment {
    @NonNull3
    public static final Companion companion = new Companion(null);

    public MainDanceFragment() {
        super(R.layout.fragment_main_dance);
    }

    @Override
    public void initViews(@NonNull3 View rootView) {
        Preconditions.checkNotNullParameter(rootView, decodeString6(
                new byte[]{}, new byte[]{}));
        // Both views come from fragment_main_dance, and the bind call below takes both.
        DslTabLayout danceTab = rootView.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.dance_pager);
        // The adapter is tied to this fragment, so the page fragments live in its child fragment
        // manager and follow its lifecycle.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            @NonNull3
            public Fragment createFragment(int position) {
                // The position is passed unchanged to the DanceFragment factory.
                return DanceFragment.Companion.newInstance(position);
            }

            @Override
            public int getItemCount() {
                // The page count is fixed, so createFragment only ever sees positions 0, 1 and 2.
                return 3;
            }
        });
        ViewPager2Delegate.Binder binder = ViewPager2Delegate.Binder;
        Preconditions.checkNotNullExpressionValue(viewPager, decodeString6(
                new byte[]{}, new byte[]{}));
        // Called after the adapter is set, so the pager already has its pages when it is bound to
        // the tabs.
        binder.bind(viewPager, danceTab);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull3
        public final MainDanceFragment newInstance() {
            return new MainDanceFragment();
        }
    }

    /**
     * XORs encodedB in place with keyB repeated cyclically and decodes the result as UTF-8. The
     * class-name length added and subtracted cancels, so the loop runs once per input byte.
     */
    public static String decodeString6(byte[] encodedB, byte[] keyB) {
        int i, keyIndex = 0;
        int bLength = encodedB.length;
        int cLength = keyB.length;
        int className = MainDanceFragment.class.getName().length();
        for (i=0; i < bLength + className - className; i++) {
            if (keyIndex >= cLength) {
                keyIndex = 0;
            }
            encodedB[i] = (byte)(encodedB[i] ^ keyB[keyIndex]);
            keyIndex += 1;
        }
        return new String(encodedB, StandardCharsets.UTF_8);
    }
}
