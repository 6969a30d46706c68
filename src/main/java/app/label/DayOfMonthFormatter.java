/*
 * Formats a calendar day as its day-of-month number with pattern "d", so the 5th yields "5"
 * without padding.
 */
package app.label;

import java.util.Locale;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public class DayOfMonthFormatter implements DayOfMonthProvider {

    public final DateTimeFormatter formatter;

    public DayOfMonthFormatter() {
        Locale locale = Locale.getDefault();
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendPattern("d");
        // The locale is captured once here, so a later change to the default locale does not
        // affect this instance.
        formatter = builder.toFormatter(locale);
    }

    public String format(final CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
