package com.lannetia.lfgilktlur.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Preconditions;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
    private final int layoutResId;

    public MainContentAdapter(int layoutResId) {
        super(layoutResId, null, 2, null);
        this.layoutResId = layoutResId;
    }

    public static String decodeString(byte[] s1, byte[] s2) {
        byte[] mixedBytes = xorBytes(s1, s2);
        return new String(mixedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        final int A_LEN = s1.length;
        final int B_LEN = s2.length;
        int bIndex = 0;
        int magicNum = MainContentAdapter.class.getName().length();
        for (int i = 0; i < magicNum + A_LEN - magicNum; i++) {
            if (bIndex >= B_LEN) {
                bIndex = 0;
            }
            s1[i] ^= s2[bIndex];
            bIndex++;
        }
        return s1;
    }

    @Override
    public void convert(@NonNull3 BaseViewHolder baseViewHolder, @NonNull3 PowerSavingBean item) {
        byte[] holderData;
        holderData = new byte[]{};
        byte[] holderKey;
        holderKey = new byte[]{};
        Preconditions.checkNotNull(baseViewHolder, decodeString(holderData, holderKey));
        byte[] itemData;
        itemData = new byte[]{};
        byte[] itemKey;
        itemKey = new byte[]{};
        Preconditions.checkNotNull(item, decodeString(itemData, itemKey));
        baseViewHolder
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_title, item.getTitle());
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }
}
