package app.label;

import m.c.a.b_2;

public interface DayNameFormatter {

    /**
     * This shared default is created once, when the interface is first used.
     */
    DayNameFormatter DAY_NAME_FORMATTER = new ShortWeekdayFormatter();

    CharSequence format(b_2 day);

}
