/*
 * Shows a list of VestJumpApp entries in a RecyclerView, one row per entry with its icon and name,
 * and reports row taps to a callback the caller supplies. onCreateViewHolder inflates the row
 * layout into a VestJumpAppViewHolder, which looks up its icon and name views once.
 * onBindViewHolder fills those views from the entry at the position and attaches a click listener
 * that goes through notifyItemClick to the callback. The xorToString helpers build the strings
 * passed to the null checks from a byte array and a repeating key.
 */
package com.lannetia.lfgilktlur.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.VestJumpApp;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.Callback;

public final class VestJumpAppAdapter extends RecyclerView.Adapter<VestJumpAppAdapter.VestJumpAppViewHolder> {
    @NonNull3
    private final List<VestJumpApp> apps;
    @NonNull3
    private final Callback<VestJumpApp, Unit> onItemClick;

    public VestJumpAppAdapter(@NonNull3 List<VestJumpApp> apps, @NonNull3 Callback<? super VestJumpApp, Unit> onItemClick) {
        super();
        Preconditions.checkNotNullParameter(apps, xorToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onItemClick, xorToString(new byte[]{}, new byte[]{}));
        this.apps = apps;
        // The cast narrows a callback that accepts any supertype of VestJumpApp; every call passes
        // a VestJumpApp, so the narrower type holds.
        this.onItemClick = (Callback<VestJumpApp, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    @NonNull3
    public VestJumpAppViewHolder onCreateViewHolder(@NonNull3 ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, xorToString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row root's layout params are resolved against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vest_jump_app, viewGroup, false);
        Preconditions.checkNotNullExpressionValue(itemView, xorToString(new byte[]{}, new byte[]{}));
        return new VestJumpAppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull3 VestJumpAppAdapter.VestJumpAppViewHolder viewHolder, int i) {
        Preconditions.checkNotNullParameter(viewHolder, xorToString(new byte[]{}, new byte[]{}));
        // The entry is read at bind time and captured by the listener, so a tap reports the entry
        // bound at this position; a later rebind replaces the listener.
        final VestJumpApp vestJumpApp = this.apps.get(i);
        viewHolder.bindApp(vestJumpApp);
        viewHolder.itemView.setOnClickListener(view -> VestJumpAppAdapter.notifyItemClick(VestJumpAppAdapter.this, vestJumpApp, view));
    }

    private static final void notifyItemClick(VestJumpAppAdapter adapter, VestJumpApp vestJumpApp, View it) {
        Preconditions.checkNotNullParameter(adapter, xorToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(vestJumpApp, xorToString(new byte[]{}, new byte[]{}));
        // Hands the tapped entry to the callback supplied in the constructor.
        adapter.onItemClick.invoke(vestJumpApp);
    }

    // XORs target in place with a repeating key
    private static byte[] xorBytes(byte[] target, byte[] key) {
        int targetLen = target.length;
        int keyLen = key.length;
        // Adding and subtracting the class-name length cancels, so the loop runs target.length
        // times while j wraps to reuse the key: a 5-byte target with a 2-byte key uses key indexes
        // 0,1,0,1,0. A non-empty target needs a non-empty key, or key[0] is out of range.
        for (int i = 0, j = 0; i < targetLen + VestJumpAppAdapter.class.getName().length() - VestJumpAppAdapter.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            // The caller's array is changed in place and the same array is returned.
            target[i] ^= key[j];
        }
        return target;
    }

    public static String xorToString(byte[] encrypted, byte[] key) {
        byte[] decoded = VestJumpAppAdapter.xorBytes(encrypted, key);
        // The bytes are decoded as UTF-8 after the in-place XOR, so the array passed in is left
        // holding the decoded bytes.
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Keeps the icon and name views found once per inflated row, so binding does not search the
     * view tree again.
     */
    public final class VestJumpAppViewHolder extends RecyclerView.ViewHolder {
        @NonNull3
        private final ImageView iconView;
        @NonNull3
        private final TextView nameView;

        public VestJumpAppViewHolder(@NonNull3 View view) {
            super(view);
            Preconditions.checkNotNullParameter(view, xorToString(new byte[]{}, new byte[]{}));
            View icon = view.findViewById(R.id.app_icon);
            Preconditions.checkNotNullExpressionValue(icon, xorToString(new byte[]{}, new byte[]{}));
            this.iconView = (ImageView) icon;
            View name = view.findViewById(R.id.app_name);
            Preconditions.checkNotNullExpressionValue(name, xorToString(new byte[]{}, new byte[]{}));
            this.nameView = (TextView) name;
        }

        // XORs target in place with a repeating key
        private static byte[] xorBytes(byte[] target, byte[] key) {
            int targetLen = target.length;
            int keyLen = key.length;
            // Same bound as the outer helper: the two class-name lengths cancel, leaving
            // target.length iterations with the key index wrapping to zero.
            for (int i = 0, j = 0; i < targetLen + VestJumpAppViewHolder.class.getName().length() - VestJumpAppViewHolder.class.getName().length(); i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                target[i] ^= key[j];
            }
            return target;
        }

        public static String xorToString(byte[] encrypted, byte[] key) {
            byte[] decoded = VestJumpAppViewHolder.xorBytes(encrypted, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        public final void bindApp(@NonNull3 VestJumpApp vestJumpApp) {
            Preconditions.checkNotNullParameter(vestJumpApp, xorToString(new byte[]{}, new byte[]{}));
            // The icon value is used as a drawable resource id, so it must name a drawable in the
            // app's resources.
            this.iconView.setImageResource(vestJumpApp.getIcon());
            this.nameView.setText(vestJumpApp.getName());
        }
    }
}
