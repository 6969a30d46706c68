package app.label;

import e.g.a.b_2;

public interface RecordFormatter {

    /**
     * This shared default is created once, when the interface is first used.
     */
    RecordFormatter RECORD_FORMATTER = new MonthYearFormatter();

    CharSequence format(b_2 record);

}
