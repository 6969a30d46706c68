// Stand-in for MaterialCalendarView's CalendarDay (com.prolificinteractive.materialcalendarview),
// not the library: one calendar day (month 1-12), compared by value, on threetenbp's LocalDate.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

/**
 * Unlike the library's CalendarDay, which implements Parcelable, this stub implements no
 * interface, so it cannot be written to a Parcel.
 */
public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isBefore(CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(CalendarDay other) {
        return date.isAfter(other.date);
    }

    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && isBefore(minDate)) && !(maxDate != null && isAfter(maxDate));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDay && date.equals(((CalendarDay) other).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}";
    }
}
