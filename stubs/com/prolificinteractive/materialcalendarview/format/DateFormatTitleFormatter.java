// Stand-in for MaterialCalendarView's DateFormatTitleFormatter
// (com.prolificinteractive.materialcalendarview.format), not the library: the month title written
// with a threetenbp DateTimeFormatter.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatTitleFormatter implements TitleFormatter {
    private final DateTimeFormatter dateFormat;

    public DateFormatTitleFormatter() {
        this(DateTimeFormatter.ofPattern("LLLL yyyy"));
    }

    public DateFormatTitleFormatter(DateTimeFormatter format) {
        this.dateFormat = format;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
