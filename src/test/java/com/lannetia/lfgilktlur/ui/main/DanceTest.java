/*
 * Robolectric tests of the dance page. Each test starts the launcher, opens the dance tab through
 * AppScreens, and checks the tab strip, the pager, the list, or the player screen that a row
 * opens. Views are looked up on the activity by id, so each lookup finds the one view of the page
 * on show. Idling the main looper after taps and page changes lets queued selection callbacks run
 * before the asserts.
 */
package com.lannetia.lfgilktlur.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.DanceBean;
import com.lannetia.lfgilktlur.ui.main.adapter.DanceAdapter;
import com.lannetia.lfgilktlur.ui.main.fragment.MainDanceFragment;

import io.rong.push.notification.RongBridgeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DanceTest {
    /**
     * Checks that only the child at index is selected and every other child is not; an index out
     * of range asserts that none is selected.
     */
    private static void assertSelectedTab(DslTabLayout tabs, int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == index, tabs.getChildAt(i).isSelected());
        }
    }

    /** Opens the dance tab and gives the list of the page it shows (only that page is made). */
    private static RecyclerView shownList(MainActivity activity) {
        AppScreens.open(activity, MainDanceFragment.class);
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void danceTabShowsThreeTabsAndThreeEmptyPages() {
        MainActivity activity = AppScreens.start();
        RecyclerView list = shownList(activity);
        DslTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.dance_pager);
        // The three tabs must match the pager's three pages, and the first page's list holds no
        // rows until a test sets them.
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertSelectedTab(tabs, 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingATabTurnsThePageAndSwipingMovesTheTab() {
        MainActivity activity = AppScreens.start();
        AppScreens.open(activity, MainDanceFragment.class);
        DslTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.dance_pager);
        tabs.getChildAt(2).performClick();
        // Idling runs the pager change and the tab-selection callbacks queued by the click before
        // the asserts read them.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertSelectedTab(tabs, 2);
        // The reverse direction: moving the pager directly must move the tab highlight to 1.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertSelectedTab(tabs, 1);
    }

    @Test
    public void tappingADanceOpensThePlayerWithIt() {
        MainActivity activity = AppScreens.start();
        RecyclerView list = shownList(activity);
        DanceBean first = new DanceBean("Waltz", "", "https://example.com/waltz.mp4");
        DanceBean second = new DanceBean("Tango", "", "https://example.com/tango.mp4");
        ((DanceAdapter) list.getAdapter()).setList(Arrays.asList(first, second));
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt(1)
        // would be null; 1080 by 1920 gives room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Tango", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).performClick();
        // Under Robolectric the click launches nothing; the shadow records the intent, which is
        // read back here.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RongBridgeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(second, started.getSerializableExtra("dance"));
    }

    @Test
    public void playerShowsTheTitleAndPlaysTheUrl() {
        MainActivity activity = AppScreens.start();
        DanceBean dance = new DanceBean("Cha-cha", "", "https://example.com/chacha.mp4");
        // Builds the player's intent through its companion starter, then creates the player from
        // that same intent so the extras put there reach it.
        RongBridgeActivity.Companion.start(activity, dance);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        RongBridgeActivity player = Robolectric.buildActivity(RongBridgeActivity.class, started).setup().get();
        assertEquals("Cha-cha", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("https://example.com/chacha.mp4", Shadows.shadowOf(video).getVideoURIString());
        assertFalse(player.isFinishing());
        // isShown is true only when the video view and all its ancestors are visible and attached.
        assertTrue(video.isShown());
    }
}
