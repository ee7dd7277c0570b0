/*
 * Shows a month calendar beside a detail panel for the selected day. onCreateView inflates the
 * layout, binds most views and wires the previous and next buttons. onViewCreated binds the
 * calendar and day views, installs the selection listener and then scrolls to today. Each
 * selection fills the date, year, lunar, ganzhi and zodiac, activity and festival texts from one
 * Lunar object. Fixed text pieces come from decrypt, which XORs bytes with a repeating key before
 * decoding them as UTF-8.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.haibin.calendarview.CalendarView;
import com.lannetia.lfgilktlur.R;
import com.nlf.calendar.Lunar;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import unnamed.NonNull3;
import unnamed.CalendarMonthView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Nullable2;
import unnamed.TimeFormatter;
import unnamed.CalendarDate;
import unnamed.CollectionHelper;

public final class CalendarFragment extends Fragment {
    /**
     * 用循环密钥对数据逐字节异或（原地修改）。
     */
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        // The bound reduces to data.length because the class-name length is added and then
        // subtracted. j wraps to 0 at the key length, so the key repeats: five data bytes with a
        // two-byte key use key indices 0, 1, 0, 1, 0.
        for (int i = 0, j = 0; i < (length + CalendarFragment.class.getName().length()) - CalendarFragment.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            // XOR is its own inverse, so running the same key over the result again restores the
            // original bytes.
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    public static String decrypt(byte[] data, byte[] key) {
        // The caller's data array is overwritten by the XOR, so it no longer holds the encoded
        // bytes after this call.
        byte[] result = xorWithKey(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Created through the public marker constructor with null, which only delegates to the private
     * one.
     */
    @NonNull3
    public static final Companion companion = new Companion(null);

    @Nullable2
    @Override
    public View onCreateView(
            @NonNull3 LayoutInflater inflater,
            @Nullable2 ViewGroup container,
            @Nullable2 Bundle savedInstanceState
    ) {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        weekRecycler = view.findViewById(R.id.week_recycler);
        listRecycler = view.findViewById(R.id.list_recycler);
        previousButton = view.findViewById(R.id.previous_button);
        nextButton = view.findViewById(R.id.next_button);
        dateText = view.findViewById(R.id.date_text);
        yearText = view.findViewById(R.id.year_text);
        lunarText = view.findViewById(R.id.lunar_text);
        zodiacText = view.findViewById(R.id.zodiac_text);
        tagsText = view.findViewById(R.id.tags_text);
        festivalsText = view.findViewById(R.id.festivals_text);
        headerView = view.findViewById(R.id.calendar_header);
        footerView = view.findViewById(R.id.calendar_footer);
        // calendarView is only assigned in onViewCreated, so these handlers rely on that method
        // having run before a click.
        previousButton.setOnClickListener(v -> {
            calendarView.scrollToPre();
        });
        nextButton.setOnClickListener(v -> {
            calendarView.scrollToNext();
        });
        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull3 View view,
            @Nullable2 Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        calendarView = view.findViewById(R.id.calendar_view);

        dayText = view.findViewById(R.id.day_text);

        monthDayText = view.findViewById(R.id.month_day_text);

        this.calendarView.setMonthView(CalendarMonthView.class);

        this.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(@Nullable2 CalendarDate calendarItem) {

            }

            @Override
            public void onCalendarSelect(
                    @NonNull3 CalendarDate calendarItem,
                    boolean isClick
            ) {
                int calendarYear = calendarItem.getYear();
                int calendarMonth = calendarItem.getMonth();
                int calendarDay = calendarItem.getDay();

                // The parts are joined with empty strings between them, so year 2024, month 3, day
                // 5 starts the text with "202435".
                dateText.setText(calendarYear + "" + calendarMonth + "" + calendarDay + decrypt(new byte[]{}, new byte[]{}) + TimeFormatter.format(calendarItem.getTimeInMillis()));
                yearText.setText(calendarYear + "" + calendarMonth + "");
                // The Lunar object is built from the item's millis, so the lunar month, day,
                // ganzhi year and zodiac all describe the selected day.
                Lunar lunar = Lunar.fromDate(new Date(calendarItem.getTimeInMillis()));
                lunarText.setText(decrypt(new byte[]{}, new byte[]{}) + lunar.getMonthInChinese() + "" + lunar.getDayInChinese());
                zodiacText.setText(lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + decrypt(new byte[]{}, new byte[]{}) + lunar.getMonthInChinese() + "" + lunar.getDayInChinese());
                // Joins the list returned by getDayYi with the decrypted separator. The festivals
                // line below uses the same call with getFestivals.
                tagsText.setText(CollectionHelper.joinToString(lunar.getDayYi(), decrypt(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null));
                festivalsText.setText(CollectionHelper.joinToString(lunar.getFestivals(), decrypt(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null));
            }
        });

        // Runs last because it scrolls calendarView and writes dayText and monthDayText, which are
        // all bound just above.
        updateToday();
    }

    /**
     * These view references are set in onCreateView and onViewCreated and stay null until those
     * methods run.
     */
    private TextView dayText, monthDayText;
    private TextView dateText;
    private TextView yearText, lunarText, zodiacText, tagsText, festivalsText;
    private CalendarView calendarView;
    private RecyclerView weekRecycler;
    private RecyclerView listRecycler;
    private ImageView previousButton, nextButton;
    private View headerView;
    private View footerView;

    private void updateToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1 before it reaches scrollToCalendar
        // and the text below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendarView.scrollToCalendar(year, month, day);
        dayText.setText(String.valueOf(day));
        // For March 5 this writes "35", because month and day are joined with no separator.
        monthDayText.setText(month + "" + day + "");
    }

    private void requestPermissions() {
        // The permission name comes from decrypt, and PermissionCallback receives the result.
        PermissionUtils.permission(decrypt(new byte[]{}, new byte[]{}))
                .callback(new PermissionCallback()).request();
    }

    /**
     * 工厂类。
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored, and construction goes through the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull3
        public final CalendarFragment newInstance() {
            // Returns a new fragment with no arguments bundle, so its content depends only on the
            // layout and the current date.
            return new CalendarFragment();
        }
    }

}
