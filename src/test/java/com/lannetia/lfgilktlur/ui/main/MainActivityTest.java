/*
 * Robolectric checks of the launcher itself. The first test checks that it starts with at least
 * two tabs and a visible page. The second checks that a button on the WanFragment page shows a
 * popup, which a click on its content closes. The third checks that the VestJumpAppFragment page
 * has two empty four-column grids.
 */
package com.lannetia.lfgilktlur.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.fragment.VestJumpAppFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.WanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensWithTabsAndShowsTheFirstOne() {
        MainActivity activity = AppScreens.start();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // Only a lower bound is checked here; exact tab contents are left to the page tests.
        assertTrue(tabs.getTabCount() >= 2);
        assertNotNull(AppScreens.shownPage(activity));
        assertTrue(AppScreens.shownPage(activity).getView().isShown());
    }

    @Test
    public void wanButtonsShowThePopup() {
        MainActivity activity = AppScreens.start();
        AppScreens.open(activity, WanFragment.class);
        activity.findViewById(R.id.button_second).performClick();
        // The shadow application remembers the last PopupWindow shown, whichever class showed it.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        popup.getContentView().performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void appGridsHaveFourColumnsAndTheirEmptyLists() {
        MainActivity activity = AppScreens.start();
        AppScreens.open(activity, VestJumpAppFragment.class);
        // Both grids get the same two checks: four spans and no items.
        for (int id : new int[]{R.id.first_grid, R.id.second_grid}) {
            RecyclerView grid = activity.findViewById(id);
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(0, grid.getAdapter().getItemCount());
        }
    }
}
