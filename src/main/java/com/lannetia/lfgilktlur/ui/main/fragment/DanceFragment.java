/*
 * Shows a vertical RecyclerView of dance entries chosen by an integer type stored in the
 * fragment's arguments. Companion.newInstance writes the type into a Bundle under a key built by
 * xorDecode, and loadDances reads it back through the same call, so both must pass identical
 * bytes. initViews creates the adapter, fills it from loadDances and routes item clicks to
 * onItemClick, which passes the hosting activity and the clicked item to RongBridgeActivity. The
 * three type constants are exposed through static getters that Companion forwards to.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.DanceBean;
import com.lannetia.lfgilktlur.ui.main.adapter.DanceAdapter;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import unnamed.Preconditions;

public final class DanceFragment extends BaseFragment {
    public static final int getTypeFirst() {
        return TYPE_FIRST;
    }

    public static final int getTypeSecond() {
        return TYPE_SECOND;
    }

    public static final int getTypeThird() {
        return TYPE_THIRD;
    }

    /**
     * Static-style access point: its getters delegate to the outer static getters, and newInstance
     * is the intended way to create a fragment with its type set.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeThird() {
            return DanceFragment.getTypeThird();
        }

        public final int getTypeFirst() {
            return DanceFragment.getTypeFirst();
        }

        public final int getTypeSecond() {
            return DanceFragment.getTypeSecond();
        }

        @NotNull
        public final DanceFragment newInstance(int type) {
            DanceFragment fragment = new DanceFragment();
            Bundle bundle = new Bundle();
            // The key here must match the one loadDances reads, otherwise getInt finds nothing and
            // falls back to 0.
            bundle.putInt(xorDecode(new byte[]{}, new byte[]{}), type);
            fragment.setArguments(bundle);
            return fragment;
        }

        // XORs src in place with the repeating key
        private static byte[] xorBytes(byte[] src, byte[] key) {
            int srcLen = src.length;
            int keyLen = key.length;
            // The two class-name length terms cancel, so the loop runs srcLen times; an empty key
            // with a non-empty src throws on key[0]. Example: src {3,5,6}, key {1,2} gives
            // {2,7,7}, with j wrapping to 0 at the third byte.
            for (int i = 0, j = 0; i < srcLen + Companion.class.getName().length() - Companion.class.getName().length(); i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                src[i] = (byte) (src[i] ^ key[j]);
            }
            return src;
        }

        /**
         * Mutates the passed array before building a UTF-8 string from it.
         */
        public static String xorDecode(byte[] src, byte[] key) {
            return new String(xorBytes(src, key), StandardCharsets.UTF_8);
        }
    }

    /**
     * Type values passed to newInstance and compared in loadDances.
     */
    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public DanceFragment() {
        super(R.layout.fragment_dance);
    }

    @Override
    public void initViews(@NotNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DanceAdapter adapter = new DanceAdapter();
        recyclerView.setAdapter(adapter);
        List<DanceBean> list = loadDances();
        // Passes a mutable copy so the adapter can change its list without touching the one
        // loadDances returned.
        adapter.setList((Collection) CollectionsKt.toMutableList(list));

        // The lambda captures this fragment and the adapter so the static onItemClick can reach
        // the activity and the clicked item.
        adapter.setOnItemClickListener((quickAdapter, clickView, position) -> onItemClick(this, adapter, quickAdapter, clickView, position));
    }

    private final List<DanceBean> loadDances() {
        Bundle arguments = getArguments();
        // Null only when no arguments Bundle was set; a Bundle lacking the key yields 0, which
        // selects TYPE_FIRST.
        Integer type = arguments != null ? Integer.valueOf(arguments.getInt(xorDecode(new byte[]{}, new byte[]{}))) : null;
        // Picks one list per known type; for example type 1 takes the TYPE_SECOND branch, while
        // null or an unknown value such as 5 gives an empty list.
        return (type != null && type.intValue() == TYPE_FIRST) ?
                CollectionsKt.listOf(new DanceBean[]{}) :
                (type != null && type.intValue() == TYPE_SECOND) ?
                        CollectionsKt.listOf(new DanceBean[]{}) :
                        (type != null && type.intValue() == TYPE_THIRD) ?
                                CollectionsKt.listOf(new DanceBean[]{}) : CollectionsKt.emptyList();
    }

    /**
     * Kotlin-style null checks on every object parameter run before the activity is touched.
     */
    private static final void onItemClick(DanceFragment fragment, DanceAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        Preconditions.checkNotNullParameter(fragment, xorDecode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adapter, xorDecode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(quickAdapter, xorDecode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, xorDecode(new byte[]{}, new byte[]{}));
        RongBridgeActivity.Companion companion = RongBridgeActivity.Companion;
        FragmentActivity requireActivity = fragment.requireActivity();
        Preconditions.checkNotNullExpressionValue(requireActivity, xorDecode(new byte[]{}, new byte[]{}));
        // adapter.getItem(position) is the bean under the clicked row, handed on with the hosting
        // activity.
        companion.start(requireActivity, adapter.getItem(position));
    }

    // XORs src in place with the repeating key
    private static byte[] xorBytes5(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        // Same repeating-key loop as Companion.xorBytes: j wraps to 0 at keyLen, and the
        // class-name terms add nothing to the bound.
        for (int i = 0, j = 0; i < srcLen + DanceFragment.class.getName().length() - DanceFragment.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            src[i] = (byte) (src[i] ^ key[j]);
        }
        return src;
    }

    public static String xorDecode(byte[] src, byte[] key) {
        return new String(xorBytes5(src, key), StandardCharsets.UTF_8);
    }
}
