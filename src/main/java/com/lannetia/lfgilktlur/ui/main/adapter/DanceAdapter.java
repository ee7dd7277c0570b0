package com.lannetia.lfgilktlur.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.DensityUtils;
import unnamed.NonNull3;
import unnamed.Preconditions;

public final class DanceAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public DanceAdapter() {
        super(R.layout.item_dance, null, 2, null);
    }

    public static String decodeString(byte[] s1, byte[] s2) {
        byte[] mixedBytes = xorBytes(s1, s2);
        return new String(mixedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        final int A_LEN = s1.length;
        final int B_LEN = s2.length;
        int bIndex = 0;
        int magicNum = DanceAdapter.class.getName().length();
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
    public void convert(@NonNull3 BaseViewHolder baseViewHolder, @NonNull3 DanceBean item) {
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
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        RequestBuilder load = (RequestBuilder) Glide.with(getContext()).load(item.getThumb()).
                transform(new CenterCrop(),
                        new RoundedCorners(DensityUtils.dpToPx(16.0f)));
        load.into((ImageView) baseViewHolder.getView(R.id.iv_thumb));
    }
}
