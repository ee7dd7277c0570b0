package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.lannetia.lfgilktlur.R;

import java.util.Calendar;

/** The app's month for CalendarView: each day's number, the selected day on a filled circle, today in the accent colour. */
public final class CalendarMonthView extends MonthView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarMonthView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.calendar_accent));
    }

    @Override
    protected void onDrawDay(Canvas canvas, CalendarDate day, RectF cell, boolean isSelected) {
        if (isSelected) {
            canvas.drawCircle(cell.centerX(), cell.centerY(), Math.min(cell.width(), cell.height()) * 0.4f, selectedPaint);
        }
        textPaint.setColor(ContextCompat.getColor(getContext(), isSelected ? R.color.calendar_selected_text
                : isToday(day) ? R.color.calendar_accent : R.color.calendar_text));
        canvas.drawText(String.valueOf(day.getDay()), cell.centerX(), cell.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    private static boolean isToday(CalendarDate day) {
        Calendar today = Calendar.getInstance();
        return day.getYear() == today.get(Calendar.YEAR) && day.getMonth() == today.get(Calendar.MONTH) + 1
                && day.getDay() == today.get(Calendar.DAY_OF_MONTH);
    }
}
