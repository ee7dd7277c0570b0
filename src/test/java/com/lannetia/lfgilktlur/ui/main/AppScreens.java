package com.lannetia.lfgilktlur.ui.main;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: starts the app's launcher and opens one of its tabs as a person would. */
public final class AppScreens {
    private AppScreens() {
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static Fragment shownPage(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Selects the tabs in turn until the page of the given class shows, and returns it. */
    public static <T extends Fragment> T open(MainActivity activity, Class<T> page) {
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount() && !page.isInstance(shownPage(activity)); i++) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isInstance(shownPage(activity)));
        return page.cast(shownPage(activity));
    }
}
