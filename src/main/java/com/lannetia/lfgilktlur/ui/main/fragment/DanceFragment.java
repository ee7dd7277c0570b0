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

import unnamed.i11iIiIii11iIiIiI;
import unnamed.i11iiIiiIi1i11;
import unnamed.llL111lll1lL1;
import unnamed.llLlLlLl1llLlLlLl;
import unnamed.mnmMnmmMmmMmMmnm;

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

    public static final class Companion {
        private Companion() {
        }

        public Companion(llLlLlLl1llLlLlLl marker) {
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

        @i11iiIiiIi1i11
        public final DanceFragment newInstance(int type) {
            DanceFragment fragment = new DanceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(xorDecode(new byte[]{}, new byte[]{}), type);
            fragment.setArguments(bundle);
            return fragment;
        }

        // XORs src in place with the repeating key
        private static byte[] xorBytes(byte[] src, byte[] key) {
            int srcLen = src.length;
            int keyLen = key.length;
            for (int i = 0, j = 0; i < srcLen + Companion.class.getName().length() - Companion.class.getName().length(); i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                src[i] = (byte) (src[i] ^ key[j]);
            }
            return src;
        }

        public static String xorDecode(byte[] src, byte[] key) {
            return new String(xorBytes(src, key), StandardCharsets.UTF_8);
        }
    }

    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;
    @i11iiIiiIi1i11
    public static final Companion Companion = new Companion(null);

    public DanceFragment() {
        super(R.layout.fragment_dance);
    }

    @Override
    public void initViews(@i11iiIiiIi1i11 View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DanceAdapter adapter = new DanceAdapter();
        recyclerView.setAdapter(adapter);
        List<DanceBean> list = loadDances();
        adapter.setList((Collection) mnmMnmmMmmMmMmnm.llLlll11l11lLlL(list));

        adapter.setOnItemClickListener((quickAdapter, clickView, position) -> onItemClick(this, adapter, quickAdapter, clickView, position));
    }

    private final List<DanceBean> loadDances() {
        Bundle arguments = getArguments();
        Integer type = arguments != null ? Integer.valueOf(arguments.getInt(xorDecode(new byte[]{}, new byte[]{}))) : null;
        return (type != null && type.intValue() == TYPE_FIRST) ?
                i11iIiIii11iIiIiI.l111lL11lL1llL(new DanceBean[]{}) :
                (type != null && type.intValue() == TYPE_SECOND) ?
                        i11iIiIii11iIiIiI.l111lL11lL1llL(new DanceBean[]{}) :
                        (type != null && type.intValue() == TYPE_THIRD) ?
                                i11iIiIii11iIiIiI.l111lL11lL1llL(new DanceBean[]{}) : i11iIiIii11iIiIiI.oOOooOOOoOoOOoOoOoo();
    }

    private static final void onItemClick(DanceFragment fragment, DanceAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        llL111lll1lL1.oOOOOOoOOOOoOoOooo(fragment, xorDecode(new byte[]{}, new byte[]{}));
        llL111lll1lL1.oOOOOOoOOOOoOoOooo(adapter, xorDecode(new byte[]{}, new byte[]{}));
        llL111lll1lL1.oOOOOOoOOOOoOoOooo(quickAdapter, xorDecode(new byte[]{}, new byte[]{}));
        llL111lll1lL1.oOOOOOoOOOOoOoOooo(view, xorDecode(new byte[]{}, new byte[]{}));
        RongBridgeActivity.Companion companion = RongBridgeActivity.Companion;
        FragmentActivity requireActivity = fragment.requireActivity();
        llL111lll1lL1.nmnnmmnNnNnNnNnmnN(requireActivity, xorDecode(new byte[]{}, new byte[]{}));
        companion.start(requireActivity, adapter.getItem(position));
    }

    // XORs src in place with the repeating key
    private static byte[] xorBytes5(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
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
