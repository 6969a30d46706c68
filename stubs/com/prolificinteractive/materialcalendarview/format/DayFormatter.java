// Stand-in for MaterialCalendarView's DayFormatter (com.prolificinteractive.materialcalendarview.format),
// not the library: the label of one day cell.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter {
    String format(CalendarDay day);
}
