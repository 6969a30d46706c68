package app.label;

import org.threeten.bp.DayOfWeek;

/**
 * Maps a day to one of seven caller-supplied labels.
 */
public class WeekdayArrayFormatter implements DayNameFormatter {

    public final CharSequence[] labels;

    public WeekdayArrayFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (labels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // The array is kept as passed, not copied, so later changes to it show up here.
        this.labels = labels;
    }

    @Override
    public CharSequence format(final DayOfWeek day) {
        // The value of getValue() is taken as 1-based and must be 1 to 7; 1 maps to labels[0].
        return labels[day.getValue() - 1];
    }
}
