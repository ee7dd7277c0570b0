/*
 * Robolectric tests of the power screens reached from the home page: the tips list, the appliance
 * and province-price lists opened by home icons, the power icon's prompt, the scan screen and its
 * battery gauge, the flashlight dialog and the tips tab. openedBy rebuilds screens opened by a
 * click from the recorded intent. rowText reads row texts after forcing a layout. The scan test
 * advances the main looper's clock instead of waiting in real time.
 */
package com.lannetia.lfgilktlur.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.google.android.material.tabs.TabLayout;
import com.huawei.openalliance.ad.ppskit.activity.PPSFullScreenNotifyActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.dialog.FlashLightDialog;
import com.lannetia.lfgilktlur.ui.main.fragment.HomeFragment;
import com.lannetia.lfgilktlur.views.BatteryCountProgressView;
import com.lannetia.lfgilktlur.views.FlashButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import cn.jpush.android.service.DActivity;

@RunWith(RobolectricTestRunner.class)
public class PowerScreensTest {

    /**
     * Rows only exist once laid out. An exact 1080 by 20000 pass makes the RecyclerView bind
     * enough rows that, for example, position 31 of the 32-row price list has a holder; a shorter
     * pass could leave it null.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the button on from, asserts that the recorded intent names screen's class, and builds
     * screen from that intent so it receives whatever extras the click put there.
     */
    private static <T extends Activity> T openedBy(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void homeIsTheFirstTabAndListsTheFourTips() {
        MainActivity activity = AppScreens.start();
        assertTrue(AppScreens.shownPage(activity) instanceof HomeFragment);
        RecyclerView tips = activity.findViewById(R.id.content_list);
        assertEquals(4, tips.getAdapter().getItemCount());
        assertEquals("拔掉不使用的电器插头", rowText(tips, 0, R.id.tv_title));
    }

    @Test
    public void notifyButtonListsTheTenAppliances() {
        Activity screen = openedBy(AppScreens.start(), R.id.notify_icon, PPSFullScreenNotifyActivity.class);
        RecyclerView list = screen.findViewById(R.id.power_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("台式电脑", rowText(list, 9, R.id.tv_appliance));
    }

    @Test
    public void offlineMapButtonListsThePricesOfThe32Provinces() {
        Activity screen = openedBy(AppScreens.start(), R.id.offline_map_icon, OfflineMapActivity.class);
        RecyclerView list = screen.findViewById(R.id.power_list);
        assertEquals(32, list.getAdapter().getItemCount());
        assertEquals("上海", rowText(list, 0, R.id.tv_province));
        assertEquals("0.617", rowText(list, 0, R.id.tv_price));
        // The index column is one-based: the last row, at position 31, shows 32.
        assertEquals("32", rowText(list, 31, R.id.tv_index));
    }

    @Test
    public void powerButtonWithoutThePermissionAsksFirst() {
        MainActivity activity = AppScreens.start();
        View asking = activity.findViewById(R.id.asking_container);
        activity.findViewById(R.id.power_icon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started while the prompt is open; the check is repeated after the positive
        // answer, when the asking view must be gone too.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the positive click run before the dialog state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
        // the permission's name is a hidden empty string: the request is refused at once
        assertEquals(View.GONE, asking.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void powerScreenScansToItsResult() {
        MainActivity home = AppScreens.start();
        DActivity.Companion.start(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        DActivity screen = Robolectric.buildActivity(DActivity.class, started).setup().get();
        // Advances the main looper's virtual clock by ten seconds, running each delayed post due
        // in that span, so the scan reaches its result without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.power_scan_results).getVisibility());
        assertEquals(screen.getString(R.string.power_scan_done),
                ((TextView) screen.findViewById(R.id.power_scan_status)).getText().toString());
        RecyclerView junk = screen.findViewById(R.id.power_junk_list);
        assertEquals(4, junk.getAdapter().getItemCount());
        assertEquals("100MB", rowText(junk, 3, R.id.tv_content));
        RecyclerView apps = screen.findViewById(R.id.power_app_list);
        // The app list must hold one row per package the package manager reports, and the next
        // assert keeps this from passing on two empty counts.
        assertEquals(screen.getPackageManager().getInstalledPackages(0).size(), apps.getAdapter().getItemCount());
        assertTrue(apps.getAdapter().getItemCount() > 0);
        // A FlashButton laid out at 300 by 400 is made to shine and drawn onto a bitmap of that
        // size; no assert follows, so only an exception while drawing would fail here.
        FlashButton tall = new FlashButton(screen);
        tall.layout(0, 0, 300, 400);
        tall.startShine();
        tall.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        screen.findViewById(R.id.power_done_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void powerScreenGaugeShowsTheBatteryLevel() {
        // Sent as sticky so the level is already held when the screen is built afterwards; a level
        // of 45 on a scale of 50 gives the 0.9 the gauge must show.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        DActivity screen = Robolectric.buildActivity(DActivity.class).setup().get();
        BatteryCountProgressView gauge = screen.findViewById(R.id.power_battery_gauge);
        assertEquals(0.9f, gauge.getPercent(), 0.0001f);
    }

    @Test
    public void flashlightButtonOpensTheDialogThatFailsOnItsHiddenServiceName() {
        MainActivity activity = AppScreens.start();
        HomeFragment home = (HomeFragment) AppScreens.shownPage(activity);
        // The click only queues the dialog; it opens when the main looper is idled, which is where
        // the asserted exception comes out.
        activity.findViewById(R.id.flashlight_icon).performClick();
        // the camera service's name is a hidden empty string: no service, so the dialog fails on opening
        assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof FlashLightDialog);
    }

    @Test
    public void tipsTabIsJoinedButFailsOnItsHiddenTipsText() {
        MainActivity activity = AppScreens.start();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        TabLayout.Tab tips = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Matches tabs by text against the tab_main string; if several match, the last one
            // wins.
            if (activity.getString(R.string.tab_main).contentEquals(tabs.getTabAt(i).getText())) {
                tips = tabs.getTabAt(i);
            }
        }
        assertThrows(IndexOutOfBoundsException.class, tips::select);
    }
}
