// Stand-in for MaterialCalendarView's OnDateSelectedListener (com.prolificinteractive.materialcalendarview), not the library.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
