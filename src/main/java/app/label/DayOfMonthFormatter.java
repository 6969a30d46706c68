package app.label;

import java.util.Locale;

import e.g.a.b_2;
import m.c.a.u.a;

/**
 * Holds one formatter built with the default locale at construction.
 */
public class DayOfMonthFormatter implements DayOfMonthProvider {

    public final a formatter;

    public DayOfMonthFormatter() {
        // The locale is fixed here, so later default-locale changes do not affect this instance.
        Locale locale = Locale.getDefault();
        m.c.a.u.b_2 builder = new m.c.a.u.b_2();
        builder.g("d");
        formatter = builder.q(locale);
    }

    public String format(final b_2 day) {
        return formatter.a(day.o);
    }
}
