/*
 * Shows a tabbed news screen whose tabs come from a channel list requested through the SDK's
 * CpuChannelListManager. onCreateView binds the views, creates the manager with this fragment as
 * listener and requests the list. onChannelListLoaded builds one NewsFragment per channel and
 * posts setupViewPager on the pager, which installs an InfoPagerAdapter and links the TabLayout to
 * it. A null or empty list schedules another request 1.5 seconds later through the pager, and the
 * needsChannelLoad flag stops further requests once a non-empty list has arrived. The info button
 * opens an InfoDialog on the host activity.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InfoDialog;
import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;

public final class InfoFragment extends Fragment implements CpuChannelListManager.CpuChannelListListener {
    @NonNull3
    public static final Companion companion = new Companion(null);

    /**
     * Tag for the error log in onChannelListError, built once when the fragment is constructed.
     */
    @NonNull3
    private final String label = decodeString(
            new byte[]{}, new byte[]{}
            );

    @Nullable2
    private ViewPager pager;

    @Nullable2
    private CpuChannelListManager channelListManager;

    @Nullable2
    private TabLayout tabLayout;

    @Nullable2
    private ImageView imageView;

    /**
     * Cleared only in onChannelListLoaded after a non-empty list. While it is true, loadChannels
     * asks the manager again, so the timed retries keep requesting until channels arrive.
     */
    private boolean needsChannelLoad = true;

    /**
     * XORs each byte of encodedB in place with keyB and returns the result read as UTF-8. The key
     * restarts from index 0 when it runs out, so a 5-byte input with a 2-byte key uses key indexes
     * 0, 1, 0, 1, 0. The caller's array is changed. The class-name length added to and subtracted
     * from the loop bound cancels, so the loop runs once per input byte.
     */
    public static String decodeString(byte[] encodedB, byte[] keyB) {
        int i, keyIndex = 0;
        int bLength = encodedB.length;
        int cLength = keyB.length;
        int className = InfoFragment.class.getName().length();
        for (i=0; i < bLength + className - className; i++) {
            if (keyIndex >= cLength) {
                keyIndex = 0;
            }
            encodedB[i] = (byte)(encodedB[i] ^ keyB[keyIndex]);
            keyIndex += 1;
        }
        return new String(encodedB, StandardCharsets.UTF_8);
    }

    @Override
    public void onAttach(@NonNull3 Context context) {
        Preconditions.checkNotNullParameter(context, decodeString(
                new byte[]{}, new byte[]{}));
        super.onAttach(context);
    }

    @Override
    @Nullable2
    public View onCreateView(@NonNull3 LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, decodeString(
                new byte[]{}, new byte[]{}));
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.pager = rootView.findViewById(R.id.view_pager);
        this.imageView = rootView.findViewById(R.id.info_button);

        decodeString(new byte[]{}, new byte[]{});
        // Built on the application context rather than the activity. This fragment receives the
        // load and error callbacks.
        this.channelListManager = new CpuChannelListManager(requireContext().getApplicationContext(), this);
        if (this.imageView != null) {
            this.imageView.setOnClickListener(v -> {
                showDialog(this, v);
            });
        }

        // Requested only after the views are bound, because the load callback posts its work onto
        // the pager.
        loadChannels();
        return rootView;
    }

    /**
     * Does nothing once a non-empty list has been loaded. The manager must already exist, so this
     * can only run after onCreateView.
     */
    private void loadChannels() {
        if (this.needsChannelLoad) {
            CpuChannelListManager manager = this.channelListManager;
            Preconditions.checkNotNull(manager);
            String channelKey = decodeString(new byte[]{}, new byte[]{});
            String appName = decodeString(new byte[]{}, new byte[]{});
            manager.loadChannelList(channelKey, appName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the SDK's message and numeric code under the label tag. Unlike an empty result, this
     * path schedules no retry.
     */
    @Override
    public void onChannelListError(@Nullable2 String error, int code) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new byte[]{}, new byte[]{})).append(error).append(decodeString(new byte[]{}, new byte[]{})).append(code);
        Log.e(label, stringBuilder.toString());
    }

    @Override
    public void onChannelListLoaded(@Nullable2 List<CpuChannelResponse> channelList) {
        int i;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new byte[]{}, new byte[]{})).append(channelList != null ? channelList.size() : null);
        // A null or empty list calls loadChannels again 1500 ms later on the pager's handler. If
        // the pager is null, no retry is made.
        if (channelList == null || channelList.size() < 1) {
            // No channels yet: retry after a delay
            ViewPager viewPager = this.pager;
            if (viewPager != null) {
                viewPager.postDelayed(() -> retryLoadChannels(this), 1500L);
                return;
            }
            return;
        }
        int size = channelList.size();
        // Filled in step so that title i names the fragment at page i. The adapter relies on both
        // lists having the same order and length.
        List fragmentTitles = new ArrayList();
        List fragmentList = new ArrayList();
        if (size > 0) {
            this.needsChannelLoad = false;
            for (i = 0; i < size; i++) {
                CpuChannelResponse channel = channelList.get(i);
                int channelId = channel.getChannelId();
                String channelName = channel.getChannelName();
                // Each page gets its own fragment whose arguments carry only the channel id.
                Fragment newsFragment = new NewsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(decodeString(new byte[]{}, new byte[]{}), channelId);
                newsFragment.setArguments(bundle);
                fragmentList.add(newsFragment);
                Preconditions.checkNotNullExpressionValue(channelName, decodeString(new byte[]{}, new byte[]{}));
                fragmentTitles.add(channelName);
            }
        }
        ViewPager viewPager = this.pager;
        if (viewPager != null) {
            // Posted rather than run directly, so the adapter is installed from the pager's
            // message queue after this callback returns.
            viewPager.post(() -> setupViewPager(this, fragmentList, fragmentTitles));
        }
    }

    /**
     * Click handler for the info button. The dialog is built on the host activity, which
     * requireActivity expects to be attached.
     */
    private static final void showDialog(InfoFragment fragment, View view) {
        Preconditions.checkNotNullParameter(fragment, decodeString(
                new byte[]{}, new byte[]{}));
        FragmentActivity activity = fragment.requireActivity();
        Preconditions.checkNotNullExpressionValue(activity, decodeString(
                new byte[]{}, new byte[]{}));
        new InfoDialog(activity).show();
    }

    private static final void retryLoadChannels(InfoFragment fragment) {
        Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.loadChannels();
    }

    /**
     * The adapter uses the child fragment manager, so the page fragments belong to this fragment.
     * setupWithViewPager comes after setAdapter, so the tabs are built from this adapter's page
     * titles.
     */
    private static final void setupViewPager(InfoFragment fragment, List fragmentList, List fragmentTitles) {
        Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(fragmentList, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(fragmentTitles, decodeString(new byte[]{}, new byte[]{}));
        InfoPagerAdapter adapter = new InfoPagerAdapter(fragment.getChildFragmentManager(), fragmentList, fragmentTitles);
        ViewPager viewPager = fragment.pager;
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        TabLayout tabLayout = fragment.tabLayout;
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(fragment.pager);
        }
        viewPager = fragment.pager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fragment with no arguments; its views and channels are set up later, from
         * onCreateView on.
         */
        @NonNull3
        public final InfoFragment newInstance() {
            return new InfoFragment();
        }
    }

    /**
     * Serves the channel fragments and their titles to the pager by position.
     */
    public static final class InfoPagerAdapter extends FragmentPagerAdapter {
        @NonNull3
        private final List<Fragment> fragments;

        @NonNull3
        private final List<String> titles;

        public InfoPagerAdapter(@Nullable2 FragmentManager fm, @NonNull3 List<? extends Fragment> list, @NonNull3 List<String> list2) {
            // Behavior 1 in FragmentPagerAdapter resumes only the current page's fragment, while
            // the other pages stay at most started.
            super(fm, 1);
            Preconditions.checkNotNullParameter(list, decodeString(
                    new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(list2, decodeString(
                    new byte[]{}, new byte[]{}));
            Preconditions.checkNotNull(fm);
            // The lists are kept as passed, not copied, so later changes by the caller show
            // through here.
            this.fragments = (List<Fragment>) list;
            this.titles = list2;
        }

        @Override
        @NonNull3
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, so titles must hold at least as many
            // entries for getPageTitle to find each index.
            return this.fragments.size();
        }

        @Override
        @Nullable2
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        /**
         * Same cyclic in-place XOR as the outer decodeString. Its loop bound also reduces to the
         * input length.
         */
        public static String decodeString(byte[] encodedB, byte[] keyB) {
            int i, keyIndex = 0;
            int bLength = encodedB.length;
            int cLength = keyB.length;
            int className = InfoFragment.InfoPagerAdapter.class.getName().length();
            for (i=0; i < bLength + className - className; i++) {
                if (keyIndex >= cLength) {
                    keyIndex = 0;
                }
                encodedB[i] = (byte)(encodedB[i] ^ keyB[keyIndex]);
                keyIndex += 1;
            }
            return new String(encodedB, StandardCharsets.UTF_8);
        }
    }
}
