package com.lannetia.lfgilktlur.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.NoteItem;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.TimeFormatter;

public final class NodeAdapter extends BaseQuickAdapter<NoteItem, BaseViewHolder> {
    public NodeAdapter() {
        super(R.layout.item_note, null, 2, null);
    }

    public static String decodeString(byte[] s1, byte[] s2) {
        byte[] mixedBytes = xorBytes(s1, s2);
        return new String(mixedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        final int A_LEN = s1.length;
        final int B_LEN = s2.length;
        int bIndex = 0;
        int magicNum = NodeAdapter.class.getName().length();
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
    public void convert(@NonNull3 BaseViewHolder baseViewHolder, @NonNull3 NoteItem item) {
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
                .setGone(R.id.extra_view, true)
                .setText(R.id.tv_time, TimeFormatter.format(item.getTime()));
    }
}
