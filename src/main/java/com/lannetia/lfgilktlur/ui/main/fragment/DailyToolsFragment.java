/*
 * Builds a two-column grid of six tool cards and routes each card tap to an action. initViews
 * hands the root view to initRecyclerView, which fills the adapter from createToolItems. Each item
 * carries either an activity class or a zero-argument callback. The flashlight callback shows
 * FlashLightDialog. The combine-web and instrumented-list callbacks check a permission with
 * PermissionUtils and either start their activity at once or show a confirm dialog whose positive
 * button requests the permission. Every label, dialog text, tag and permission name is produced at
 * runtime by XOR-decoding a byte array against a key.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedListActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.huawei.openalliance.ad.ppskit.activity.PPSActivity;
import com.lannetia.lfgilktlur.ui.main.dialog.FlashLightDialog;
import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.ListHelper;
import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.TabConfig;

/**
 * 日常工具列表的 Fragment。
 *
 * 以两列网格展示工具卡片，点击卡片后打开手电筒对话框，
 * 或在权限已授予时直接跳转页面，否则先弹出确认对话框再申请权限。
 */
public final class DailyToolsFragment extends BaseFragment {

    /** 工具项适配器用于渲染网格卡片 */
    private DailyToolsAdapter adapter;

    // 构造函数
    public DailyToolsFragment() {
        // initRecyclerView later calls findViewById for daily_tools_list, so the view passed to
        // initViews must contain that id.
        super(com.toolkit.app.R.layout.fragment_daily_tools);
    }

    /** 将字节数组与密钥异或后按 UTF-8 解码为字符串 */
    public static String decodeString(byte[] data, byte[] key) {
        // xorBytes overwrites data in place, so the caller's array holds the decoded bytes
        // afterwards; every call site passes fresh array literals, so no array is decoded twice.
        byte[] decoded = xorBytes(data, key);
        // The String constructor replaces malformed UTF-8 sequences with the replacement character
        // instead of throwing.
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /** 用密钥循环异或字节数组（原地修改并返回） */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The two class-name lengths cancel, so the loop runs exactly data.length times. With 5
        // data bytes and a 2-byte key, bytes 0 to 4 are XORed with key[0], key[1], key[0], key[1],
        // key[0].
        while (i < DailyToolsFragment.class.getName().length() + length - DailyToolsFragment.class.getName().length()) {
            // Wraps the key index so a key shorter than the data repeats. An empty key with
            // non-empty data reaches key[0] and throws ArrayIndexOutOfBoundsException, while empty
            // data never enters the loop.
            if (k >= keyLength) {
                k = 0;
            }
            // XOR is its own inverse, so running the same key over the output again restores the
            // input bytes.
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * 初始化 RecyclerView，创建网格布局和工具项列表。
     */
    private final void initRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.toolkit.app.R.id.daily_tools_list);
        // Two columns, so the six items from createToolItems lay out as three rows.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(requireContext(), 2));
        // The adapter is stored in the field as well as attached, and it receives the items in
        // array index order.
        recyclerView.setAdapter(adapter = new DailyToolsAdapter(createToolItems()));
    }

    /**
     * 创建日常工具的工具项配置列表。
     * 包含工具名称、图标、颜色和操作。
     *
     * @return 工具项列表
     */
    private final List<TabConfig> createToolItems() {
        // Index order fixes the card order in the grid. All six slots are set before
        // ListHelper.asList turns the array into the adapter's list.
        TabConfig[] items = new TabConfig[6];

        /* 手电筒工具项 */
        final class FlashLightAction extends Lambda implements Function0 {
            /**
             * Function0 requires a return value, so invoke runs the action and returns
             * Unit.INSTANCE.
             */
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // Goes through the static accessor, which shows FlashLightDialog on the parent
                // fragment manager.
                DailyToolsFragment.accessShowFlashLightDialog(DailyToolsFragment.this);
            }

            public FlashLightAction() {
                // Arity 0 tells Lambda that this function takes no arguments.
                super(0);
            }
        }
        // Callback-style item: the activity-class slot is null, and a tap runs FlashLightAction
        // instead.
        items[0] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_flashlight,
                com.toolkit.app.R.color.tool_flashlight_primary,
                com.toolkit.app.R.color.tool_flashlight_secondary,
                com.toolkit.app.R.color.tool_flashlight_secondary,
                null,
                new FlashLightAction());

        /* 合并网页工具项：已授权时直接跳转，否则先弹出确认对话框 */
        final class CombineWebAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // The permission is checked on every tap, so once it is granted the card opens the
                // activity directly with no dialog.
                if (PermissionUtils.isGranted(decodePermission(new byte[]{}, new byte[]{}))) {
                    DailyToolsFragment.this.startActivity(new Intent(DailyToolsFragment.this.requireContext(),
                            CombineWebViewActivity.class));
                } else {
                    // When the permission is not granted, the confirm dialog is shown. The
                    // permission request only starts from its positive button, through
                    // confirmOpenCombineWebView.
                    DailyToolsFragment.accessShowCombineWebDialog(DailyToolsFragment.this);
                }
            }

            public CombineWebAction() {
                super(0);
            }

            private static byte[] xorPermissionBytes(byte[] data, byte[] key) {
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                // This is the same in-place XOR as xorBytes, local to this class, and the bound
                // again reduces to data.length.
                while (i < CombineWebAction.class.getName().length() + length - CombineWebAction.class.getName().length()) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                return data;
            }

            public static String decodePermission(byte[] data, byte[] key) {
                byte[] decoded = xorPermissionBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }
        }
        // Callback-based like the flashlight item. The items at indexes 2, 3 and 5 instead pass an
        // activity class directly with a null callback.
        items[1] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_combine_web,
                com.toolkit.app.R.color.tool_combine_web_primary,
                com.toolkit.app.R.color.tool_combine_web_secondary,
                com.toolkit.app.R.color.tool_combine_web_secondary,
                null,
                new CombineWebAction());

        /* 通知页面工具项 */
        items[2] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_notification,
                com.toolkit.app.R.color.tool_notification_primary,
                com.toolkit.app.R.color.tool_notification_secondary,
                com.toolkit.app.R.color.tool_notification_secondary,
                NotificationClickedActivity.class, null, 64, null);

        /* PPS 页面工具项 */
        items[3] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_pps,
                com.toolkit.app.R.color.tool_pps_primary,
                com.toolkit.app.R.color.tool_pps_secondary,
                com.toolkit.app.R.color.tool_pps_secondary,
                PPSActivity.class, null, 64, null);

        /* 插桩列表测试工具项：已授权时直接跳转，否则先弹出确认对话框 */
        final class InstrumentedListAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // Follows the same check, then start-or-ask flow as CombineWebAction, but for
                // InstrumentedListActivity and its own decoded permission string.
                if (PermissionUtils.isGranted(decodePermission(new byte[]{}, new byte[]{}))) {
                    DailyToolsFragment.this.startActivity(new Intent(DailyToolsFragment.this.requireContext(),
                            InstrumentedListActivity.class));
                } else {
                    DailyToolsFragment.accessShowInstrumentedListDialog(DailyToolsFragment.this);
                }
            }

            public InstrumentedListAction() {
                super(0);
            }

            private static byte[] xorPermissionBytes(byte[] data, byte[] key) {
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                while (i < InstrumentedListAction.class.getName().length() + length - InstrumentedListAction.class.getName().length()) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                return data;
            }

            public static String decodePermission(byte[] data, byte[] key) {
                byte[] decoded = xorPermissionBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }
        }
        // Uses the callback slot, so the permission gate in InstrumentedListAction runs before any
        // navigation.
        items[4] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_instrumented_list,
                com.toolkit.app.R.color.tool_instrumented_list_primary,
                com.toolkit.app.R.color.tool_instrumented_list_secondary,
                com.toolkit.app.R.color.tool_instrumented_list_secondary,
                null,
                new InstrumentedListAction());

        /* 跳转页面工具项 */
        items[5] = new TabConfig(
                decodeString(new byte[]{}, new byte[]{}),
                com.toolkit.app.R.drawable.ic_tool_dy_callback,
                com.toolkit.app.R.color.tool_dy_callback_primary,
                com.toolkit.app.R.color.tool_dy_callback_secondary,
                com.toolkit.app.R.color.tool_dy_callback_secondary,
                DYCallbackActivity.class, null, 64, null);

        // Returns the six items in index order.
        return ListHelper.asList(items);
    }

    /**
     * 初始化视图。
     *
     * @param view Fragment 根布局
     */
    @Override
    public void initViews(@NonNull3 View view) {
        // The view is checked, with a decoded message, before initRecyclerView searches it.
        Preconditions.checkNotNull(view, decodeString(new byte[]{}, new byte[]{}));

        // 初始化 RecyclerView 和适配器
        initRecyclerView(view);
    }

    /** 申请权限，授权后启动插桩列表测试页面 */
    private final void openInstrumentedList() {
        // Requests the decoded permission. Only onGranted starts the activity.
        PermissionUtils
                .permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DailyToolsFragment.this.startActivity(new Intent(DailyToolsFragment.this.requireContext(),
                                InstrumentedListActivity.class));
                    }

                    @Override
                    public void onDenied() {}
                })
                .request();
    }

    /** 否定按钮回调，关闭对话框 */
    private static final void dismissDialog(DialogInterface dialog, int which) {
        // Only closes the dialog. No permission request is made, so the card stays gated until its
        // next tap.
        dialog.dismiss();
    }

    /** 确认按钮回调：关闭对话框并申请权限打开插桩列表测试页面 */
    private static final void confirmOpenInstrumentedList(DailyToolsFragment fragment, DialogInterface dialog, int which) {
        Preconditions.checkNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        // The dialog is closed first, and then the permission request starts.
        dialog.dismiss();
        fragment.openInstrumentedList();
    }

    /** 否定按钮回调，关闭对话框 */
    private static final void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 启动合并网页页面。
     * 先申请所需权限，授权后再打开页面。
     */
    private final void openCombineWebView() {
        // Same request flow as openInstrumentedList, but on grant it opens CombineWebViewActivity.
        PermissionUtils
                .permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DailyToolsFragment.this.startActivity(new Intent(DailyToolsFragment.this.requireContext(),
                                CombineWebViewActivity.class));
                    }

                    @Override
                    public void onDenied() {}
                })
                .request();
    }

    /** 确认按钮回调：关闭对话框并申请权限打开合并网页页面 */
    private static final void confirmOpenCombineWebView(DailyToolsFragment fragment, DialogInterface dialog, int which) {
        Preconditions.checkNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        fragment.openCombineWebView();
    }

    /**
     * 显示手电筒对话框。
     */
    private final void showFlashLightDialog() {
        // The decoded string is the fragment tag, and the parent fragment manager hosts the
        // dialog.
        new FlashLightDialog()
                .show(getParentFragmentManager(), decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * 打开合并网页页面前显示的确认对话框。
     */
    private final void showCombineWebDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        // The negative button only dismisses through cancelDialog.
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}),
            (dialog, which) -> {
                cancelDialog(dialog, which);
            }
        );
        // Captured as a local so the positive-button lambda can pass this fragment to the static
        // confirm handler.
        DailyToolsFragment fragment = this;
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}),
            (dialog, which) -> {
                confirmOpenCombineWebView(fragment, dialog, which);
            }
        );
        // No reference to the dialog is kept, so each tap on the card builds and shows a new one.
        builder.create().show();
    }

    /** 打开插桩列表测试页面前显示的确认对话框 */
    private final void showInstrumentedListDialog() {
        // Same structure as showCombineWebDialog, but the positive button leads to
        // confirmOpenInstrumentedList.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}),
            (dialog, which) -> {
                dismissDialog(dialog, which);
            }
        );
        DailyToolsFragment fragment = this;
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}),
            (dialog, which) -> {
                confirmOpenInstrumentedList(fragment, dialog, which);
            }
        );
        // As with the combine-web dialog, a fresh dialog is built on each tap and nothing holds it
        // afterwards.
        builder.create().show();
    }

    /** 供工具项回调调用：显示插桩列表确认对话框 */
    public static final void accessShowInstrumentedListDialog(DailyToolsFragment fragment) {
        // A public static bridge that lets the local action classes in createToolItems reach the
        // private dialog method.
        fragment.showInstrumentedListDialog();
    }

    /** 供工具项回调调用：显示合并网页确认对话框 */
    public static final void accessShowCombineWebDialog(DailyToolsFragment fragment) {
        // Called from CombineWebAction when its permission check fails.
        fragment.showCombineWebDialog();
    }

    /** 供工具项回调调用：显示手电筒对话框 */
    public static final void accessShowFlashLightDialog(DailyToolsFragment fragment) {
        // Called from FlashLightAction on every tap, with no permission check.
        fragment.showFlashLightDialog();
    }
}
