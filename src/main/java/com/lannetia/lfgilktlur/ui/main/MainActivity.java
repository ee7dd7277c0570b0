/*
 * Builds a tab bar in which each tab holds a fragment factory. When a tab is selected, a fresh
 * fragment from its factory replaces whatever is in the container. The pages list and the tabs are
 * filled in the same order, so a tab's position indexes its factory.
 */
package com.lannetia.lfgilktlur.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.fragment.CalendarFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.DailyToolsFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.HomeFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.HomeNoteFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.InfoFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.MainDanceFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.MainFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.VestJumpAppFragment;
import com.lannetia.lfgilktlur.ui.main.fragment.WanFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import unnamed.AdManager;

/** The launcher: the app's screens as tabs, each made by its own factory when its tab is selected. */
public final class MainActivity extends AppCompatActivity {
    /**
     * Index i holds the factory for tab i; addPage keeps the two in step.
     */
    private final List<Supplier<Fragment>> pages = new ArrayList<>();
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad manager is given this activity before the layout is set.
        AdManager.INSTANCE.setActivity(this);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        // The order of these calls is the order of the tabs. Home is index 0, the page shown
        // first.
        addPage(R.string.tab_home, HomeFragment.companion::newInstance);
        addPage(R.string.tab_calendar, CalendarFragment.companion::newInstance);
        addPage(R.string.tab_dance, MainDanceFragment.companion::newInstance);
        addPage(R.string.tab_daily_tools, DailyToolsFragment::new);
        addPage(R.string.tab_info, InfoFragment.companion::newInstance);
        addPage(R.string.tab_wan, WanFragment.Companion::create);
        addPage(R.string.tab_vest_jump_app, VestJumpAppFragment.Companion::newInstance);
        addPage(R.string.tab_main, MainFragment.Companion::newInstance);
        addPage(R.string.tab_notes, HomeNoteFragment.Companion::newInstance);
        // The listener is attached after every tab has been added unselected, so adding tabs does
        // not trigger it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On first creation no tab is selected, so page 0 is shown directly. On recreation the
        // fragment manager restores the fragment that was showing.
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    private void addPage(int caption, Supplier<Fragment> factory) {
        pages.add(factory);
        // false leaves the new tab unselected, so adding it never fires onTabSelected.
        tabs.addTab(tabs.newTab().setText(caption), false);
    }

    private void showPage(int position) {
        // Each call builds a new fragment instance, so page state is not kept across tab switches.
        // commitNow applies the swap before returning.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, pages.get(position).get())
                .commitNow();
    }
}
