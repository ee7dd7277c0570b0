/*
 * Shows installed packages in a RecyclerView, one row per PackageInfo with the application's label
 * and icon. The list and the PackageManager are handed in at construction and kept for the
 * adapter's lifetime. onCreateViewHolder inflates the item_app row and wraps it in VH, which looks
 * up the icon and label views once. onBindViewHolder then fills those cached views for a position,
 * asking the PackageManager to load that package's label and icon. The null-check messages come
 * from a local XOR string decoder.
 */
package com.beltaza.app.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.Preconditions;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {
    @NonNull3
    private static final String tag = decodeString(new byte[]{}, new byte[]{});

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int i2 = 0;
        // The class-name length is added and then subtracted, so the bound reduces to data.length
        // and each data byte is visited exactly once.
        while (i < (data.length + AppListAdapter.class.getName().length()) - AppListAdapter.class.getName().length()) {
            // Wraps the key index so a shorter key repeats, e.g. a 2-byte key over 4 data bytes
            // uses key indices 0, 1, 0, 1; an empty key with non-empty data makes key[i2] throw
            // ArrayIndexOutOfBoundsException.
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
     * The caller's data array is overwritten by the XOR before it is read back as UTF-8 text.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xoredData = xorBytes(data, key);
        Charset defaultCharset = StandardCharsets.UTF_8;
        return new String(xoredData, defaultCharset);
    }

    @NonNull3
    public static final Companion Companion = new Companion(null);
    @NonNull3
    private final List<PackageInfo> packages;
    @NonNull3
    private final PackageManager packageManager;

    /**
     * Has no members; the DefaultConstructorMarker overload only forwards to the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Callback shape taking the row position, a Wi-Fi ScanResult and that row's holder.
     */
    public interface OnScanItemClickListener {

        void onItemClick(int position, @NonNull3 ScanResult result, @NonNull3 AppListAdapter.VH holder);
    }

    public AppListAdapter(@NonNull3 List<? extends PackageInfo> packages, @NonNull3 PackageManager packageManager) {
        super();
        Preconditions.checkNotNullParameter(packages, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(packageManager, decodeString(new byte[]{}, new byte[]{}));
        // The unchecked cast lets a list of any PackageInfo subtype be stored as
        // List<PackageInfo>; the reference itself is kept, so later binds read whatever the
        // caller's list then holds.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so an empty list shows no rows.
        int itemCount = this.packages.size();
        decodeString(new byte[]{}, new byte[]{});
        new StringBuilder().append(AppListAdapter.decodeString(new byte[]{}, new byte[]{})).append(itemCount);
        return itemCount;
    }

    @NonNull3
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    @Override
    public void onBindViewHolder(@NonNull3 VH holder, int position) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        // The position from RecyclerView indexes straight into the list, and applicationInfo is
        // dereferenced without a null check.
        PackageInfo packageInfo = this.packages.get(position);
        // The label and icon are loaded through PackageManager on every bind, not cached per
        // package.
        holder.getLabel().setText(packageInfo.applicationInfo.loadLabel(this.packageManager));
        holder.getIcon().setImageDrawable(packageInfo.applicationInfo.loadIcon(this.packageManager));
    }

    @Override
    @NonNull3
    public AppListAdapter.VH onCreateViewHolder(@NonNull3 ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // stays in charge of adding it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Preconditions.checkNotNullExpressionValue(inflate, decodeString(new byte[]{}, new byte[]{}));
        return new VH(inflate);
    }

    /**
     * Holds the row's icon and label views so binding does not repeat findViewById.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        @NonNull3
        private final ImageView icon;
        @NonNull3
        private final TextView label;

        // XORs data in place with the repeating key
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int i = 0;
            int i2 = 0;
            // As in the outer class, the bound reduces to data.length.
            while (i < (data.length + VH.class.getName().length()) - VH.class.getName().length()) {
                if (i2 >= key.length) {
                    i2 = 0;
                }
                data[i] = (byte) (data[i] ^ key[i2]);
                i++;
                i2++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] xoredData = xorBytes(data, key);
            Charset defaultCharset = StandardCharsets.UTF_8;
            return new String(xoredData, defaultCharset);
        }

        public VH(@NonNull3 View itemView) {
            super(itemView);
            Preconditions.checkNotNullParameter(itemView, decodeString(new byte[]{}, new byte[]{}));
            // The casts expect app_icon to be an ImageView and app_label a TextView; another view
            // type there fails with ClassCastException.
            View findViewById = itemView.findViewById(R.id.app_icon);
            Preconditions.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.app_label);
            Preconditions.checkNotNullExpressionValue(findViewById2, decodeString(new byte[]{}, new byte[]{}));
            this.label = (TextView) findViewById2;
        }

        @NonNull3
        public final TextView getLabel() {
            return this.label;
        }

        @NonNull3
        public final ImageView getIcon() {
            return this.icon;
        }
    }

    @NonNull3
    public final List<PackageInfo> getPackages() {
        return this.packages;
    }
}
