/*
 * Robolectric tests of the daily-tools grid and of the sound-level meter,
 * InstrumentedListActivity. The grid tests open the tools page through AppScreens and click cards
 * by adapter position. They then check either the activity started or the permission prompt shown
 * instead. The meter tests feed ShadowAudioRecord a scripted microphone source and read the
 * meter's fields; the source is cleared after each test so it does not carry into the next.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedListActivity;

import com.huawei.openalliance.ad.ppskit.activity.PPSActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.AppScreens;
import com.lannetia.lfgilktlur.ui.main.MainActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyToolsTest {
    @After
    public void clearSound() {
        ShadowAudioRecord.clearSource();
    }

    private static RecyclerView openGrid(MainActivity activity) {
        AppScreens.open(activity, DailyToolsFragment.class);
        return activity.findViewById(R.id.daily_tools_list);
    }

    @Test
    public void gridShowsSixCardsInTwoColumnsAndACardStartsItsTool() {
        MainActivity activity = AppScreens.start();
        RecyclerView grid = openGrid(activity);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());

        // Indexed by adapter position; only positions 2, 3 and 5 start an activity directly, so
        // the other entries stay null and are never read.
        Class<?>[] targets = {null, null, NotificationClickedActivity.class, PPSActivity.class, null,
                DYCallbackActivity.class};
        int[] cardColors = {R.color.tool_flashlight_primary, R.color.tool_combine_web_primary,
                R.color.tool_notification_primary, R.color.tool_pps_primary,
                R.color.tool_instrumented_list_primary, R.color.tool_dy_callback_primary};
        for (int i : new int[]{2, 3, 5}) {
            CardView card = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tool_card);
            assertEquals(ContextCompat.getColor(activity, cardColors[i]), card.getCardBackgroundColor().getDefaultColor());
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void gatedCardsWithoutThePermissionAskFirst() {
        MainActivity activity = AppScreens.start();
        RecyclerView grid = openGrid(activity);
        for (int i : new int[]{1, 4}) {
            // Cleared before each click so getLatestDialog returns this click's prompt, not the
            // previous one.
            ShadowDialog.reset();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof androidx.appcompat.app.AlertDialog);
            assertTrue(dialog.isShowing());
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            dialog.dismiss();
        }
    }

    @Test
    public void decibelMeterMeasuresWhatTheMicrophoneHears() throws Exception {
        // a steady tone at a third of full scale: RMS 10000, about 79.7 dB
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Alternating signs keep the mean at zero while every sample squares to 10000
                    // squared.
                    buffer[offset + i] = (short) (i % 2 == 0 ? 10000 : -10000);
                }
                return size;
            }
        });
        ActivityController<InstrumentedListActivity> controller =
                Robolectric.buildActivity(InstrumentedListActivity.class).setup();
        InstrumentedListActivity meter = controller.get();
        // Levels arrive asynchronously. The loop sleeps in 10 ms steps, up to 200 of them (about 2
        // s), and idles the main looper to deliver posted work, stopping as soon as a level is
        // recorded.
        for (int i = 0; i < 200 && meter.levels.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Full scale 32767 maps to 90: 20 * log10(10000 / 32767) is about -10.31, and a constant
        // input puts both the maximum and the average there.
        double expected = 20 * Math.log10(10000 / 32767.0) + 90;
        assertEquals(expected, meter.maxLevel, 0.01);
        assertEquals(expected, meter.avgLevel, 0.01);
        assertEquals(Color.RED, ((TextView) meter.findViewById(R.id.tv_max)).getCurrentTextColor());

        meter.findViewById(R.id.iv_close).performClick();
        assertTrue(meter.isFinishing());
        // Closing must also stop recording and release the recorder, not only finish the screen.
        assertFalse(meter.recording);
        assertNull(meter.recorder);
    }

    @Test
    public void decibelLevelsAreClampedAndAveragedOverTheLastFifty() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Zero samples read, so the calls made by hand below alone set the figures.
                return 0;
            }
        });
        InstrumentedListActivity meter = Robolectric.buildActivity(InstrumentedListActivity.class).setup().get();
        // The two ends of the range: eight zero samples read as 0, and full scale ±32767 reads as
        // 90.
        assertEquals(0.0, meter.toDecibel(meter.computeRms(new short[8], 8)), 0.0);
        assertEquals(90.0, meter.toDecibel(meter.computeRms(new short[]{32767, -32767}, 2)), 0.001);

        // 130 and -10 lie outside 0 to 120 and are clamped, as the min and max asserts show. The
        // 50 readings of 100 that follow push all three out of a 50-wide window, so the average is
        // exactly 100.
        InstrumentedListActivity.onLevelMeasured(meter, 130, 1);
        InstrumentedListActivity.onLevelMeasured(meter, 130, 1);
        InstrumentedListActivity.onLevelMeasured(meter, -10, 1);
        for (int i = 0; i < 50; i++) {
            InstrumentedListActivity.onLevelMeasured(meter, 100, 1);
        }
        assertEquals(0.0, meter.minLevel, 0.0);
        assertEquals(120.0, meter.maxLevel, 0.0);
        assertEquals(100.0, meter.avgLevel, 1e-9);
        meter.stopRecording();
    }
}
