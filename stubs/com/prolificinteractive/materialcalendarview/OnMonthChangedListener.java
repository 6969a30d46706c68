// Stand-in for MaterialCalendarView's OnMonthChangedListener (com.prolificinteractive.materialcalendarview), not the library.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
