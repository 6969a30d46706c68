/*
 * Formats a calendar day's date as month and year through one stored DateTimeFormatter, by default
 * the full standalone month name followed by the year.
 */
package app.label;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import org.threeten.bp.format.DateTimeFormatter;

public class MonthYearFormatter implements RecordFormatter {

    public final DateTimeFormatter formatter;

    public MonthYearFormatter() {
        // Without a locale argument, the default locale at construction time applies.
        formatter = DateTimeFormatter.ofPattern("LLLL yyyy");
    }

    public MonthYearFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(final CalendarDay record) {
        return formatter.format(record.getDate());
    }
}
