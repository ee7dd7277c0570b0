package unnamed;

import java.util.Locale;
import java.util.TimeZone;

/** The time zone and locale a reader reads dates in. */
public class ReaderConfig {
    private final TimeZone timeZone;
    private final Locale locale;

    public ReaderConfig(TimeZone timeZone, Locale locale) {
        this.timeZone = timeZone;
        this.locale = locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public Locale getLocale() {
        return locale;
    }
}
