package app.label;

import java.util.Locale;

import m.c.a.b_2;
import m.c.a.u.j_2;

public final class ShortWeekdayFormatter implements DayNameFormatter {
    @Override
    public CharSequence format(final b_2 day) {
        // The default locale is read on every call, so a locale change applies to the next label.
        Locale locale = Locale.getDefault();
        m.c.a.u.b_2 builder = new m.c.a.u.b_2();
        builder.i(m.c.a.w.a.DAY_OF_WEEK, j_2.SHORT);
        return builder.q(locale).a(day);
    }
}
