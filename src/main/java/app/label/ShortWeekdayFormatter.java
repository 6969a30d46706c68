/*
 * Formats a DayOfWeek as its short localized name in the default locale.
 */
package app.label;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;

public final class ShortWeekdayFormatter implements DayNameFormatter {
    @Override
    public CharSequence format(final DayOfWeek day) {
        Locale locale = Locale.getDefault();
        // A new builder is made on each call, so the current default locale always applies and
        // nothing is cached.
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT);
        return builder.toFormatter(locale).format(day);
    }
}
