/*
 * Builds the home screen: it inflates the layout, connects four icons to screens or a dialog, and
 * fills a list with power-saving tips read from PowerInfoStore. The power icon is gated by a
 * permission. If the permission is already held it starts DActivity at once. Otherwise it shows an
 * explanation dialog whose positive button calls requestPermission, which shows the asking
 * container until the PermissionUtils callback hides it again. The container field is set in
 * onCreateView and read by requestPermission and the callback, so those must run after the view
 * exists. The nested Config holds two string lists and a text in final fields, and each class
 * carries its own xorString helper that produces the labels, keys and messages used here.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DActivity;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.openalliance.ad.ppskit.activity.PPSFullScreenNotifyActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.ContentBean;
import com.lannetia.lfgilktlur.entity.PowerSavingBean;
import com.lannetia.lfgilktlur.ui.main.adapter.MainContentAdapter;
import com.lannetia.lfgilktlur.ui.main.dialog.FlashLightDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import unnamed.NonNull3;
import unnamed.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Nullable2;
import unnamed.PowerInfoStore;

/**
 * UI: 首页
 */
public final class HomeFragment extends Fragment {

    /**
     * Holder for the newInstance factory, built once during class initialisation through the
     * marker-taking constructor.
     */
    @NonNull3
    public static final Companion companion = new Companion(null);
    private ImageView powerIcon;

    @Nullable2
    private ImageView notifyIcon;

    @Nullable2
    private ImageView offlineMapIcon;

    private ImageView flashlightIcon;

    @Nullable2
    private RecyclerView contentList;
    /**
     * Overlay shown while the system permission request is pending. It is required in the layout,
     * and the permission callback reads it through the static container accessor.
     */
    private LinearLayout container;

    /**
     * Handles the power icon. When the permission named by the decoded string is held, it opens
     * DActivity directly. Otherwise it shows the explanation dialog rather than requesting at
     * once, so the explanation always comes before the system prompt.
     */
    private static final void onPowerClick(HomeFragment fragment, View view) {
        Preconditions.checkNotNullParameter(fragment, xorString(new byte[]{}, new byte[]{}));
        if (PermissionUtils.isGranted(xorString(new byte[]{}, new byte[]{}))) {
            DActivity.Companion.start(fragment.requireContext());
            return;
        }
        fragment.showPermissionDialog();
    }

    private static final void onOfflineMapClick(HomeFragment fragment, View view) {
        Preconditions.checkNotNullParameter(fragment, xorString(new byte[]{}, new byte[]{}));
        // Starts the offline map screen with an explicit intent; requireContext throws
        // IllegalStateException if the fragment is not attached.
        fragment.startActivity(new Intent(fragment.requireContext(), OfflineMapActivity.class));
    }

    private static final void onNotifyClick(HomeFragment fragment, View view) {
        Preconditions.checkNotNullParameter(fragment, xorString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.requireContext(), PPSFullScreenNotifyActivity.class));
    }

    private static final void onFlashlightClick(HomeFragment fragment, View view) {
        Preconditions.checkNotNullParameter(fragment, xorString(new byte[]{}, new byte[]{}));
        // The dialog is shown through the child fragment manager, so it belongs to this fragment's
        // lifecycle rather than the activity's. The decoded string is its tag.
        new FlashLightDialog().show(fragment.getChildFragmentManager(), xorString(new byte[]{}, new byte[]{}));
    }

    /**
     * Explains the permission before asking for it. Cancel only dismisses the dialog, while the
     * positive button dismisses it and then calls requestPermission. The title, message and both
     * button labels come from decoded strings.
     */
    private final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(xorString(new byte[]{}, new byte[]{}));
        builder.setMessage(xorString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(xorString(new byte[]{}, new byte[]{}), (dialogInterface, i) -> {
            HomeFragment.onCancel(dialogInterface, i);
        });
        builder.setPositiveButton(xorString(new byte[]{}, new byte[]{}), (dialogInterface, i) -> {
            HomeFragment.onPositiveClick(this, dialogInterface, i);
        });
        builder.create().show();
    }

    private static final void onCancel(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Dismisses first so the explanation dialog is gone by the time the system permission prompt
     * appears.
     */
    private static final void onPositiveClick(HomeFragment fragment, DialogInterface dialog, int i) {
        Preconditions.checkNotNullParameter(fragment, xorString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        fragment.requestPermission();
    }

    private final void requestPermission() {
        // The container is assigned only in onCreateView, so calling this before the view exists
        // reaches the null branch below.
        LinearLayout linearLayout = container;
        if (linearLayout == null) {
            Preconditions.throwNullPointer(xorString(new byte[]{}, new byte[]{}));
            linearLayout = null;
        }
        // Shown before request() so the overlay stays up the whole time the system prompt is open;
        // both callbacks below set it back to GONE.
        linearLayout.setVisibility(View.VISIBLE);
        PermissionUtils.permission(xorString(new byte[]{}, new byte[]{})).callback(new PermissionUtils.SimpleCallback() {
            // XOR-decodes data in place with a repeating key
            private static byte[] xorBytes(byte[] data, byte[] key) {
                // Same in-place repeating-key XOR as the outer xorBytes, used by this callback's
                // own xorString.
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                // The bound adds and then subtracts the same class-name length, so the loop runs
                // exactly data.length times.
                while (i < length + HomeFragment.class.getName().length() - HomeFragment.class.getName().length()) {
                    // Wraps the key index back to zero, repeating the key. With an empty key and
                    // non-empty data, key[0] throws ArrayIndexOutOfBoundsException.
                    if (j >= keyLength) {
                        j = 0;
                    }
                    data[i] = (byte) (data[i] ^ key[j]);
                    i++;
                    j++;
                }
                return data;
            }

            // Runs xorBytes and reads the result as UTF-8. The input array is overwritten, so
            // every call site passes a freshly built array literal.
            public static String xorString(byte[] data, byte[] key) {
                byte[] decoded = xorBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            @Override
            public void onDenied() {
                // A denial only hides the overlay and launches nothing. Tapping the power icon
                // again goes back through the explanation dialog.
                HomeFragment.container(HomeFragment.this).setVisibility(View.GONE);
            }

            @Override
            public void onGranted() {
                // Hides the overlay before starting DActivity, matching the denied path. The
                // context is taken from the enclosing fragment at callback time, not when the
                // request was made.
                HomeFragment.container(HomeFragment.this).setVisibility(View.GONE);
                DActivity.Companion companion = DActivity.Companion;
                Context context = HomeFragment.this.requireContext();
                Preconditions.checkNotNullValue(context, xorString(new byte[]{}, new byte[]{}));
                companion.start(context);
            }
        }).request();
    }

    @Override
    @NonNull3
    public View onCreateView(@NonNull3 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, @Nullable2 Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, xorString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // These three views are optional, and each listener or adapter step below is skipped when
        // its view is missing.
        this.notifyIcon = root.findViewById(R.id.notify_icon);
        this.offlineMapIcon = root.findViewById(R.id.offline_map_icon);
        this.contentList = root.findViewById(R.id.content_list);
        // The flashlight, power and container views are required. Each is checked and then cast to
        // its widget type before it is stored.
        View flashlightView = root.findViewById(R.id.flashlight_icon);
        Preconditions.checkNotNullValue(flashlightView, xorString(new byte[]{}, new byte[]{}));
        this.flashlightIcon = (ImageView) flashlightView;
        View powerView = root.findViewById(R.id.power_icon);
        Preconditions.checkNotNullValue(powerView, xorString(new byte[]{}, new byte[]{}));
        this.powerIcon = (ImageView) powerView;
        View containerView = root.findViewById(R.id.asking_container);
        Preconditions.checkNotNullValue(containerView, xorString(new byte[]{}, new byte[]{}));
        this.container = (LinearLayout) containerView;
        ImageView notifyIcon = this.notifyIcon;
        if (notifyIcon != null) {
            notifyIcon.setOnClickListener(view -> {
                HomeFragment.onNotifyClick(this, view);
            });
        }
        ImageView offlineMapIcon = this.offlineMapIcon;
        if (offlineMapIcon != null) {
            offlineMapIcon.setOnClickListener(view -> {
                HomeFragment.onOfflineMapClick(this, view);
            });
        }
        // Read back from the field just set, so the checked cast above decides whether the
        // listener can be attached.
        ImageView flashlightIcon = this.flashlightIcon;
        if (flashlightIcon == null) {
            Preconditions.throwNullPointer(xorString(new byte[]{}, new byte[]{}));
            flashlightIcon = null;
        }
        flashlightIcon.setOnClickListener(view -> {
            HomeFragment.onFlashlightClick(this, view);
        });
        ImageView powerIcon = this.powerIcon;
        if (powerIcon == null) {
            Preconditions.throwNullPointer(xorString(new byte[]{}, new byte[]{}));
            powerIcon = null;
        }
        powerIcon.setOnClickListener(view -> {
            HomeFragment.onPowerClick(this, view);
        });
        // The result of getPowerData is used without a null check; its tips feed the list below.
        ContentBean powerData = PowerInfoStore.instance.getPowerData();
        RecyclerView recyclerView = this.contentList;
        if (recyclerView != null) {
            // The layout manager is set before the adapter because a RecyclerView without one lays
            // out no items.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        BaseQuickAdapter<PowerSavingBean, BaseViewHolder> mainContentAdapter = new MainContentAdapter(R.layout.item_main_content);
        RecyclerView recyclerView2 = this.contentList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(mainContentAdapter);
        }
        // The list is filled even when contentList is absent, so the adapter still holds the tips
        // though no view shows them.
        mainContentAdapter.setList((Collection) powerData.getPowerSavingTips());
        Preconditions.checkNotNullValue(root, xorString(new byte[]{}, new byte[]{}));
        return root;
    }

    @Override
    public void onResume() {
        // Only the superclass behaviour runs here. The list is filled once in onCreateView and is
        // not refreshed on resume.
        super.onResume();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the marker argument and only delegates to the private constructor; the companion
         * field is built through it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull3
        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }

    /**
     * Value holder of a primary list, a secondary list and a text, with value equality, a combined
     * hash, copy support and positional accessors.
     */
    public static final class Config {
        @NonNull3
        private final List<String> primaryList;
        @NonNull3
        private final List<String> secondaryList;
        @NonNull3
        private final String text;

        @Override
        public boolean equals(@Nullable2 Object obj) {
            // Identity is a shortcut to true. Otherwise the other object must be a Config whose
            // three fields each compare equal through Preconditions.areEqual.
            if (this != obj) {
                if (!(obj instanceof Config)) {
                    return false;
                }
                Config config = (Config) obj;
                if (!Preconditions.areEqual(this.primaryList, config.primaryList) || !Preconditions.areEqual(this.secondaryList, config.secondaryList) || !Preconditions.areEqual(this.text, config.text)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes in base 31 in the order primaryList, secondaryList, text.
            // For field hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026, so equal configs hash
            // alike.
            return this.text.hashCode() + ((this.secondaryList.hashCode() + (this.primaryList.hashCode() * 31)) * 31);
        }

        @NonNull3
        public final String getText() {
            return this.text;
        }

        /**
         * Each argument is passed to Preconditions before storing. The lists are stored as given,
         * so changes made through the caller's references show up here.
         */
        public Config(@NonNull3 List<String> primaryList, @NonNull3 List<String> secondaryList, @NonNull3 String text) {
            Preconditions.checkNotNullParameter(primaryList, xorString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(secondaryList, xorString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(text, xorString(new byte[]{}, new byte[]{}));
            this.primaryList = primaryList;
            this.secondaryList = secondaryList;
            this.text = text;
        }

        @NonNull3
        public final List<String> getPrimaryList() {
            return this.primaryList;
        }

        @NonNull3
        public final List<String> getSecondaryList() {
            return this.secondaryList;
        }

        @NonNull3
        public final Config copy(@NonNull3 List<String> primaryList, @NonNull3 List<String> secondaryList, @NonNull3 String text) {
            Preconditions.checkNotNullParameter(primaryList, xorString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(secondaryList, xorString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(text, xorString(new byte[]{}, new byte[]{}));
            return new Config(primaryList, secondaryList, text);
        }

        @Override
        @NonNull3
        public String toString() {
            // Joins three decoded labels with the field values in the order primaryList,
            // secondaryList, text, and ends with a closing parenthesis.
            return xorString(new byte[]{}, new byte[]{}) + this.primaryList + xorString(new byte[]{}, new byte[]{}) + this.secondaryList + xorString(new byte[]{}, new byte[]{}) + this.text + ")";
        }

        @NonNull3
        public final List<String> component1() {
            return this.primaryList;
        }

        @NonNull3
        public final List<String> component2() {
            return this.secondaryList;
        }

        @NonNull3
        public final String component3() {
            return this.text;
        }

        // Bits of the mask select which values are taken from the given config
        public static Config copyWithDefaults(Config config, List list, List list2, String str, int i, Object obj) {
            // Bit 1 picks primaryList, bit 2 secondaryList and bit 4 text from config. For mask 5
            // the result keeps the config's primaryList and text and takes list2 from the
            // argument, and mask 0 passes all three arguments straight through.
            if ((i & 1) != 0) {
                list = config.primaryList;
            }
            if ((i & 2) != 0) {
                list2 = config.secondaryList;
            }
            if ((i & 4) != 0) {
                str = config.text;
            }
            return config.copy(list, list2, str);
        }

        // XOR-decodes data in place with a repeating key
        private static byte[] xorBytes(byte[] data, byte[] key) {
            // Same in-place repeating-key XOR as the outer xorBytes, kept inside Config for its
            // own xorString.
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int j = 0;
            // Adding and subtracting the class-name length cancels out, leaving data.length as the
            // bound.
            while (i < length + Config.class.getName().length() - Config.class.getName().length()) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
                i++;
                j++;
            }
            return data;
        }

        /**
         * Shadows the outer xorString, so calls inside Config resolve here.
         */
        public static String xorString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }
    }

    /**
     * Used by every member of HomeFragment outside Config and the permission callback; it decodes
     * through xorBytes and reads the bytes as UTF-8.
     */
    public static String xorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XOR-decodes data in place with a repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // Each byte is XORed with the key byte at the same position modulo the key length, writing
        // back into data. For data {0x41,0x42,0x43} and key {0x01,0x02}, the bytes become 0x40,
        // 0x40 and 0x42, with the third reusing key[0].
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;
        while (i < length + HomeFragment.class.getName().length() - HomeFragment.class.getName().length()) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    /**
     * Static accessor that lets the anonymous permission callback read the private container
     * field. It returns null before onCreateView has run.
     */
    public static final LinearLayout container(HomeFragment homeFragment) {
        return homeFragment.container;
    }
}
