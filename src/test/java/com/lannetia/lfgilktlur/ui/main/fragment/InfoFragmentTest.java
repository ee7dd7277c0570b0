/*
 * Drives the news screen under Robolectric. Each test sets the channel list that
 * CpuChannelListManager answers with, opens InfoFragment inside a started MainActivity, and then
 * lets the main looper run. The first test checks that each channel becomes one tab and one
 * NewsFragment page, and that the info button opens and closes an InfoDialog. The second moves the
 * looper clock forward to show that an empty answer is asked again 1.5 s later, and that this
 * stops once channels have loaded. The third checks that an error leaves no tabs. The @Before
 * method resets the list to empty, so each test starts with no channels.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.AppScreens;
import com.lannetia.lfgilktlur.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.InfoDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    private static final CpuChannelResponse SPORTS = new CpuChannelResponse(1002, "Sports");
    private static final CpuChannelResponse TECH = new CpuChannelResponse(1013, "Tech");

    @Before
    public void noChannels() {
        CpuChannelListManager.setChannels(Collections.emptyList());
    }

    @Test
    public void newsTabShowsOnePagePerChannelAndItsButtonOpensTheDialog() {
        CpuChannelListManager.setChannels(Arrays.asList(SPORTS, TECH));
        MainActivity activity = AppScreens.start();
        InfoFragment info = AppScreens.open(activity, InfoFragment.class);
        // Runs the tasks posted while the screen opened, so the channel answer has built the tabs
        // and the pager before anything is read.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = info.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sports", tabs.getTabAt(0).getText().toString());
        assertEquals("Tech", tabs.getTabAt(1).getText().toString());
        PagerAdapter adapter = ((ViewPager) info.getView().findViewById(R.id.view_pager)).getAdapter();
        assertEquals(2, adapter.getCount());
        // Pages come from the adapter in channel order, so index 0 carries channel 1002 and index
        // 1 carries channel 1013.
        NewsFragment first = (NewsFragment) ((InfoFragment.InfoPagerAdapter) adapter).getItem(0);
        NewsFragment second = (NewsFragment) ((InfoFragment.InfoPagerAdapter) adapter).getItem(1);
        assertEquals(1002, first.getChannelId());
        assertEquals(1013, second.getChannelId());
        assertTrue(first.getView().findViewById(R.id.news_content).isShown());

        info.getView().findViewById(R.id.info_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.info_dialog_close).performClick();
        assertFalse(dialog.isShowing());

        // After switching to HomeFragment, the activity's fragment manager must hold no
        // NewsFragment.
        AppScreens.open(activity, HomeFragment.class);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(NewsFragment.class::isInstance));
    }

    @Test
    public void emptyAnswerAsksAgainAfterOneAndAHalfSecondsUntilChannelsCome() {
        InfoFragment info = AppScreens.open(AppScreens.start(), InfoFragment.class);
        TabLayout tabs = info.getView().findViewById(R.id.tab_layout);
        assertEquals(0, tabs.getTabCount());
        // step to the first retry, which is answered with none again
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Advances the clock by exactly the gap to the next scheduled task, whatever delay that
        // task was posted with.
        looper.idleFor(looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()));
        assertEquals(0, tabs.getTabCount());

        CpuChannelListManager.setChannels(Arrays.asList(SPORTS, TECH));
        // The retry after this second empty answer is due 1500 ms later. At 1499 ms nothing has
        // run, and one more millisecond fires it, so the two channels appear.
        ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
        assertEquals(0, tabs.getTabCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, tabs.getTabCount());

        // once loaded, a later empty answer asks no more
        CpuChannelListManager.setChannels(Collections.singletonList(SPORTS));
        // The list now holds one channel, so a new request would leave one tab; still seeing two
        // tabs after 3 s shows that no request followed.
        info.onChannelListLoaded(null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void anErrorIsOnlyLogged() {
        InfoFragment info = AppScreens.open(AppScreens.start(), InfoFragment.class);
        // The error arrives while the list is still empty, and after 2 s of idle time there are
        // still zero tabs.
        info.onChannelListError("no network", 3);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, ((TabLayout) info.getView().findViewById(R.id.tab_layout)).getTabCount());
    }
}
