package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.CalendarDate;

/**
 * Stand-in for the calendar library's CalendarView (not served here), with the members this app calls:
 * shows the month of the selected day in the month view class it is given, moves a month back or on,
 * goes to a day, and tells its listener which day is selected.
 */
public class CalendarView extends FrameLayout {
    private MonthView monthView;
    private OnCalendarSelectListener listener;
    private CalendarDate selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        selected = new CalendarDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setMonthView(Class<?> monthViewClass) {
        try {
            monthView = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(monthViewClass + " is not a month view", e);
        }
        monthView.calendarView = this;
        monthView.show(selected);
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the previous month, selecting the same day there (or its last day). */
    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Shows the next month, selecting the same day there (or its last day). */
    public void scrollToNext() {
        moveMonth(1);
    }

    /** Goes to that day (month 1-12) and selects it; a day that does not exist is reported out of range. */
    public void scrollToCalendar(int year, int month, int day) {
        CalendarDate date = new CalendarDate(year, month, day);
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(date);
            }
            return;
        }
        select(date, false);
    }

    private void moveMonth(int by) {
        Calendar month = new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, 1);
        month.add(Calendar.MONTH, by);
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        select(new CalendarDate(year, monthOfYear, Math.min(selected.getDay(), daysInMonth(year, monthOfYear))), false);
    }

    static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    void select(CalendarDate date, boolean isClick) {
        selected = date;
        if (monthView != null) {
            monthView.show(date);
        }
        if (listener != null) {
            listener.onCalendarSelect(date, isClick);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }
}
