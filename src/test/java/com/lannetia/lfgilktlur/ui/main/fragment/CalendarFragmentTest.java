/*
 * Robolectric tests of the calendar page. They check that it opens on today's date, that a tapped
 * day fills the date, lunar, zodiac, festival and tags fields, and that next and previous move a
 * month each way. showMonth steps from today's month to a target month. tapDay turns a day into a
 * touch at the centre of its grid cell.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.AppScreens;
import com.lannetia.lfgilktlur.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    /**
     * The date the page is expected to open on, and the point from which showMonth counts.
     */
    private final Calendar today = Calendar.getInstance();

    @Test
    public void tabOpensOnToday() {
        MainActivity main = AppScreens.start();
        AppScreens.open(main, CalendarFragment.class);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(day), text(main, R.id.day_text));
        // The empty string forces string joining: month 3 and day 7 give "37", not the sum 10.
        assertEquals(month + "" + day, text(main, R.id.month_day_text));
        assertEquals(today.get(Calendar.YEAR) + "" + month, text(main, R.id.year_text));
    }

    @Test
    public void tappingTheLunarNewYearShowsItsLunarDateZodiacAndFestival() {
        MainActivity main = AppScreens.start();
        AppScreens.open(main, CalendarFragment.class);
        showMonth(main, 2026, 2);
        tapDay(main, 2026, 2, 17);
        assertEquals("2026217" + "2026-02-17 00:00", text(main, R.id.date_text));
        assertEquals("20262", text(main, R.id.year_text));
        assertEquals("正初一", text(main, R.id.lunar_text));
        assertEquals("丙午(马正初一", text(main, R.id.zodiac_text));
        assertEquals("春节", text(main, R.id.festivals_text));
        assertTrue(text(main, R.id.tags_text).startsWith("祭祀"));

        tapDay(main, 2026, 2, 18);
        assertEquals("正初二", text(main, R.id.lunar_text));
        assertEquals("", text(main, R.id.festivals_text));
    }

    @Test
    public void nextThenPreviousReturnsToTheSameMonth() {
        MainActivity main = AppScreens.start();
        AppScreens.open(main, CalendarFragment.class);
        showMonth(main, 2025, 12);
        tapDay(main, 2025, 12, 31);
        main.findViewById(R.id.next_button).performClick();
        assertEquals("20261", text(main, R.id.year_text));
        main.findViewById(R.id.previous_button).performClick();
        // Only the first eight characters, the date digits, are compared.
        assertEquals("20251231", text(main, R.id.date_text).substring(0, 8));
    }

    /** Presses previous or next from today's month until the given month shows. */
    private void showMonth(MainActivity main, int year, int month) {
        // Signed distance in months from today to the target. With today in month 3 and a target
        // of month 12 of the same year, 0 * 12 + 2 + 1 - 12 = -9, so next is pressed nine times; a
        // positive value presses previous.
        int months = (today.get(Calendar.YEAR) - year) * 12 + today.get(Calendar.MONTH) + 1 - month;
        for (int i = 0; i < Math.abs(months); i++) {
            main.findViewById(months > 0 ? R.id.previous_button : R.id.next_button).performClick();
        }
        assertEquals(year + "" + month, text(main, R.id.year_text));
    }

    /** Taps the day's cell in the shown month (7 columns from Sunday, 6 rows). */
    private static void tapDay(MainActivity main, int year, int month, int day) {
        // Lets the last month change settle before the grid's size is read.
        ShadowLooper.idleMainLooper();
        View grid = ((ViewGroup) main.findViewById(R.id.calendar_view)).getChildAt(0);
        Calendar first = Calendar.getInstance();
        first.set(year, month - 1, 1);
        // Zero-based cell index, where the blanks before the 1st equal its weekday offset from
        // Sunday. If the 1st is a Wednesday (DAY_OF_WEEK 4), day 17 gives 3 + 16 = 19, so column
        // 19 % 7 = 5 and row 19 / 7 = 2; the 0.5 aims at the cell's centre.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = (index % 7 + 0.5f) * grid.getWidth() / 7;
        float y = (index / 7 + 0.5f) * grid.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make the grid see a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
