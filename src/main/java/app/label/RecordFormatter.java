/*
 * Declares how a CalendarDay becomes title text; the shared default is a MonthYearFormatter.
 */
package app.label;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface RecordFormatter {

    RecordFormatter RECORD_FORMATTER = new MonthYearFormatter();

    CharSequence format(CalendarDay record);

}
