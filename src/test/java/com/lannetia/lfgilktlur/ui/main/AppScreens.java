package com.lannetia.lfgilktlur.ui.main;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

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

    /** Selects the tab whose page is of the given class, and returns the page it shows. */
    public static <T extends Fragment> T open(MainActivity activity, Class<T> page) {
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        tabs.getTabAt(indexOf(activity, page)).select();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isInstance(shownPage(activity)));
        return page.cast(shownPage(activity));
    }

    /** The position of the page of the given class among the launcher's tabs. */
    @SuppressWarnings("unchecked")
    public static int indexOf(MainActivity activity, Class<? extends Fragment> page) {
        try {
            Field field = MainActivity.class.getDeclaredField("pages");
            field.setAccessible(true);
            List<Supplier<Fragment>> pages = (List<Supplier<Fragment>>) field.get(activity);
            for (int i = 0; i < pages.size(); i++) {
                if (page.isInstance(pages.get(i).get())) {
                    return i;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no tab shows " + page.getSimpleName());
    }
}
