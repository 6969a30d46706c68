package app.label;

import m.c.a.b_2;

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
    public CharSequence format(final b_2 day) {
        // The value of s() is taken as 1-based and must be 1 to 7; 1 maps to labels[0].
        return labels[day.s() - 1];
    }
}
