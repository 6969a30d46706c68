package app.label;

import e.g.a.b_2;
import m.c.a.u.a;

public class MonthYearFormatter implements RecordFormatter {

    public final a formatter;

    public MonthYearFormatter() {
        formatter = a.b("LLLL yyyy");
    }

    /**
     * No null check is done, so a null formatter fails only when format runs.
     */
    public MonthYearFormatter(a formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(final b_2 record) {
        return formatter.a(record.o);
    }
}
