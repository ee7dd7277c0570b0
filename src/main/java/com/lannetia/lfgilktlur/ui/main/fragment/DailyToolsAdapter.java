/*
 * Adapter on BaseQuickAdapter that binds each TabConfig to the item_daily_tool layout: card
 * background, tinted icon, coloured label and a click action. The no-argument and mask
 * constructors feed the list constructor, with an omitted list becoming null. Clicking runs the
 * item's extra callback or starts its target activity. Like BaseFragment, it keeps a private
 * XOR-and-decode helper for its null-check messages.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.NonNull3;
import unnamed.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TabConfig;
import unnamed.Nullable2;

public final class DailyToolsAdapter extends BaseQuickAdapter<TabConfig, BaseViewHolder> {
  public DailyToolsAdapter() {
    // Mask 1 sets bit 0, so the null list is ignored and the adapter starts with null data.
    this(null, 1, null);
  }

  public DailyToolsAdapter(@Nullable2 List<TabConfig> data) {
    super(R.layout.item_daily_tool, data);
  }

  // Default-argument constructor: bit 0 of mask means data was omitted.
  public DailyToolsAdapter(List data, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : data);
  }

  @Override
  public void convert(@NonNull3 BaseViewHolder holder, @NonNull3 TabConfig item) {
    Preconditions.checkNotNull(holder, DailyToolsAdapter.xorToString(new byte[0], new byte[0]));
    Preconditions.checkNotNull(item, DailyToolsAdapter.xorToString(new byte[0], new byte[0]));
    // This context resolves every colour resource id below and also starts the target activity on
    // click.
    Context context = holder.itemView.getContext();

    ((CardView) holder.getView(R.id.tool_card))
            .setCardBackgroundColor(ContextCompat.getColor(context, item.getPrimaryColor()));

    holder.setImageResource(R.id.tool_icon, item.getIconResId());
    ImageView image = holder.getView(R.id.tool_icon);
    image.setImageTintList(ContextCompat.getColorStateList(context, item.getAccentColorId()));

    holder.setText(R.id.tool_label, item.getLabel());
    holder.setTextColor(R.id.tool_label, ContextCompat.getColor(context, item.getSecondaryColor()));

    holder.itemView.setOnClickListener(
            (View it) -> {
              Preconditions.checkNotNull(item, DailyToolsAdapter.xorToString(new byte[0], new byte[0]));
              // extra wins over the target activity: when both are set only extra runs, and when
              // neither is set the click does nothing.
              if (item.getExtra() != null) {
                item.getExtra().invoke();
              } else if (item.getTargetActivityClass() != null) {
                context.startActivity(new Intent(context, item.getTargetActivityClass()));
              }
            });
  }

  // XORs the bytes of right in place with left, repeating left as needed.
  private static byte[] xorBytes(byte[] right, byte[] left) {
    int keyIndex;
    int rightLength = right.length;
    int leftLength = left.length;
    int rightPointer = 0;
    int leftPointer = 0;
    while (leftPointer < rightLength + (DailyToolsAdapter.class.getName().length() - DailyToolsAdapter.class.getName().length())) {
      // The key index restarts at 0 when it reaches the key length, so 5 data bytes with a 2-byte
      // key use key bytes 0, 1, 0, 1, 0.
      keyIndex = rightPointer >= leftLength ? 0 : rightPointer;
      right[leftPointer] = (byte) (right[leftPointer] ^ left[keyIndex]);
      ++leftPointer;
      rightPointer = keyIndex + 1;
    }
    return right;
  }

  public static String xorToString(byte[] data, byte[] key) {
    return new String(DailyToolsAdapter.xorBytes(data, key), StandardCharsets.UTF_8);
  }
}
