/*
 * Builds the main screen. onCreateView inflates the layout and caches its child views in fields,
 * then fills a vertical list with power-saving tips read from PowerInfoStore and sets a partly
 * bold tips paragraph. It finishes by wiring two image buttons, each of which starts another
 * activity. The cached fields must be set before bindClickListeners runs, which is why it is
 * called last. onResume queues a redraw and relayout of the root view, and every label string
 * comes from decodeXor, which XORs bytes with a repeating key and reads them as UTF-8.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.openalliance.ad.ppskit.activity.PPSFullScreenNotifyActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.ContentBean;
import com.lannetia.lfgilktlur.entity.PowerSavingBean;
import com.lannetia.lfgilktlur.ui.main.adapter.MainContentAdapter;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Nullable2;
import unnamed.PowerInfoStore;

public final class MainFragment extends Fragment {

    @NonNull3
    private static final String decodedLabel = decodeXor(new byte[]{}, new byte[]{});
    @NonNull3
    public static final Companion Companion = new Companion(null);
    @Nullable2
    private RecyclerView recyclerView;
    @Nullable2
    private ImageView offlineMapButton;
    @Nullable2
    private TextView titleText;
    private TextView tipsText;
    @Nullable2
    private ImageView notifyButton;

    /**
     * xorBytes works in place, so the array passed as data is overwritten with the decoded bytes
     * before the String is built.
     */
    public static String decodeXor(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Click handler for the offline map button; requireContext throws if the fragment is detached
     * at click time.
     */
    private static final void openOfflineMap(MainFragment self, View view) {
        Preconditions.checkParameterNotNull(self, decodeXor(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(self.requireContext(), OfflineMapActivity.class);
        self.startActivity(intent);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;

        // The class-name length is added and then subtracted, so the loop runs exactly dataLen
        // times. For 5 data bytes and a 2-byte key, the key indices used are 0,1,0,1,0. An empty
        // key with non-empty data makes key[0] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dataLen + MainFragment.class.getName().length() - MainFragment.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Click handler for the notify button; starts its activity the same way openOfflineMap does.
     */
    private static final void openNotifyScreen(MainFragment self, View view) {
        Preconditions.checkParameterNotNull(self, decodeXor(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(self.requireContext(), PPSFullScreenNotifyActivity.class);
        self.startActivity(intent);
    }

    /**
     * A button gets a listener only if findViewById found it, and a missing view is skipped
     * without error. The lambdas capture this fragment so that the static handlers can reach it.
     */
    private final void bindClickListeners() {
        ImageView notifyButton = this.notifyButton;
        if (notifyButton != null) {
            MainFragment self = this;
            notifyButton.setOnClickListener(view -> {
                openNotifyScreen(self, view);
            });
        }
        ImageView offlineMapButton = this.offlineMapButton;
        if (offlineMapButton != null) {
            MainFragment self = this;
            offlineMapButton.setOnClickListener(view -> {
                openOfflineMap(self, view);
            });
        }
    }

    /**
     * Run from the message posted in onResume; invalidate schedules a redraw, and requestLayout
     * schedules a new measure and layout pass of the fragment's view.
     */
    private static final void refreshView(MainFragment self) {
        Preconditions.checkParameterNotNull(self, decodeXor(new byte[]{}, new byte[]{}));
        self.requireView().invalidate();
        self.requireView().requestLayout();
    }

    @Override
    @NonNull3
    public View onCreateView(@NonNull3 LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull(inflater, decodeXor(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        this.titleText = view.findViewById(R.id.title_text);
        this.notifyButton = view.findViewById(R.id.notify_button);
        this.offlineMapButton = view.findViewById(R.id.offline_map_button);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        // tips_text is checked before the cast, unlike the other views, which may stay null.
        View findViewById = view.findViewById(R.id.tips_text);
        Preconditions.checkExpressionNotNull(findViewById, decodeXor(new byte[]{}, new byte[]{}));

        this.tipsText = (TextView) findViewById;

        // The tips are read from the shared store each time the view is created, so they reflect
        // its data at that moment.
        ContentBean contentBean = PowerInfoStore.instance.getPowerData();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        BaseQuickAdapter<PowerSavingBean, BaseViewHolder> mainUsageAdapter = new MainContentAdapter(R.layout.item_main_content);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(mainUsageAdapter);
        }
        // setList replaces the adapter's data; the adapter is filled even when the RecyclerView
        // was not found.
        mainUsageAdapter.setList(contentBean.getPowerSavingTips());
        String tipsContent = decodeXor(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(tipsContent);
        // Three bold ranges with exclusive ends: characters 0-5, 65-73 and 118-126. The text must
        // be at least 127 characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 65, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 118, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = this.tipsText;
        if (textView == null) {
            Preconditions.throwUninitializedProperty(decodeXor(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(spannableString);

        bindClickListeners();
        Preconditions.checkExpressionNotNull(view, decodeXor(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainFragment self = this;
        // post defers the refresh until the view's message queue runs it, after the current resume
        // work has finished.
        requireView().post(() -> {
            refreshView(self);
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull3
        public final MainFragment newInstance() {
            return new MainFragment();
        }
    }

}
