package app.label;

import android.text.SpannableStringBuilder;

import e.g.a.b_2;

/**
 * Builds a label followed by a space and a number from the record.
 */
public class LabelledSpanFormatter implements RecordFormatter {
    public final CharSequence[] labels;

    public LabelledSpanFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Twelve is the minimum, so indexes 0 to 11 always exist.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(final b_2 record) {
        // r_2 is 1-based. For example, r_2 = 3 and q_2 = 7 give labels[2] + " 7".
        return new SpannableStringBuilder().
                append(labels[record.o.r_2 - 1]).
                append(" ").
                append(String.valueOf(record.o.q_2));
    }
}
