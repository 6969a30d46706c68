/*
 * Declares conversion of a DayOfWeek to display text, with a shared ShortWeekdayFormatter as
 * default.
 */
package app.label;

import org.threeten.bp.DayOfWeek;

public interface DayNameFormatter {

    DayNameFormatter DAY_NAME_FORMATTER = new ShortWeekdayFormatter();

    CharSequence format(DayOfWeek day);

}
