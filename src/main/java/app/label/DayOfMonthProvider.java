/*
 * Exposes one shared DayOfMonthFormatter and declares no methods.
 */
package app.label;

public interface DayOfMonthProvider {

    DayOfMonthProvider DAY_OF_MONTH_FORMATTER = new DayOfMonthFormatter();

}
