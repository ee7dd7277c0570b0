package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

/** A day of the Chinese lunar calendar, handed on to the lunar calendar library (com.nlf.calendar.Lunar). */
public final class LunarDate {
    private final Lunar lunar;

    private LunarDate(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarDate fromDate(Date date) {
        return new LunarDate(Lunar.fromDate(date));
    }

    public String getMonthText() {
        return lunar.getMonthInChinese();
    }

    public String getDayText() {
        return lunar.getDayInChinese();
    }

    /** The year by its stem and branch. */
    public String getYearText() {
        return lunar.getYearInGanZhi();
    }

    public String getZodiac() {
        return lunar.getYearShengXiao();
    }

    /** What the day is good for. */
    public List<String> getTags() {
        return lunar.getDayYi();
    }

    public List<String> getFestivals() {
        return lunar.getFestivals();
    }
}
