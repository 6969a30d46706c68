/*
 * Builds month-and-year text from caller-supplied month labels rather than a date pattern,
 * appending the label, a space and the unpadded year into a SpannableStringBuilder.
 */
package app.label;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class LabelledSpanFormatter implements RecordFormatter {
    public final CharSequence[] labels;

    public LabelledSpanFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Twelve labels cover month indexes 0 to 11; a longer array is accepted, but entries past
        // index 11 are never read.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(final CalendarDay record) {
        // The month is 1-based. For example, month 3 and year 7 give labels[2] + " 7".
        return new SpannableStringBuilder().
                append(labels[record.getDate().getMonthValue() - 1]).
                append(" ").
                append(String.valueOf(record.getDate().getYear()));
    }
}
