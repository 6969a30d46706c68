// Stand-in for MaterialCalendarView's TitleFormatter (com.prolificinteractive.materialcalendarview.format), not the library.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
