// Stand-in for MaterialCalendarView's WeekDayFormatter (com.prolificinteractive.materialcalendarview.format),
// not the library: the label of one weekday column.
package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

public interface WeekDayFormatter {
    CharSequence format(DayOfWeek dayOfWeek);
}
