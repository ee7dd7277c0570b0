package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.CalendarDate;

/**
 * Stand-in for the calendar library's month view base (the library is not served here): lays out the
 * days of the selected day's month in a grid of 7 columns (weeks from Sunday) and 6 rows, passes a tap on
 * a day to its CalendarView, and leaves the drawing of each day's cell to the app's subclass.
 */
public abstract class MonthView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;
    CalendarView calendarView;
    private CalendarDate selected;
    private final RectF cell = new RectF();

    public MonthView(Context context) {
        super(context);
    }

    /** Draws one day in its cell. */
    protected abstract void onDrawDay(Canvas canvas, CalendarDate day, RectF cell, boolean isSelected);

    void show(CalendarDate selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * ROWS / COLUMNS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / (float) COLUMNS;
        float height = getHeight() / (float) ROWS;
        int first = firstColumn();
        int days = CalendarView.daysInMonth(selected.getYear(), selected.getMonth());
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            cell.set(index % COLUMNS * width, index / COLUMNS * height, (index % COLUMNS + 1) * width, (index / COLUMNS + 1) * height);
            onDrawDay(canvas, new CalendarDate(selected.getYear(), selected.getMonth(), day), cell, day == selected.getDay());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * COLUMNS / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            int day = row * COLUMNS + column - firstColumn() + 1;
            if (column >= 0 && column < COLUMNS && day >= 1 && day <= CalendarView.daysInMonth(selected.getYear(), selected.getMonth())) {
                calendarView.select(new CalendarDate(selected.getYear(), selected.getMonth(), day), true);
            }
        }
        return true;
    }

    /** The column of the month's first day (0 for Sunday). */
    private int firstColumn() {
        return new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
