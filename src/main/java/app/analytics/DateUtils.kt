/*
 * Converts between epoch times in seconds or milliseconds, Date values and formatted strings,
 * using the device's default time zone and calendar. Each method that takes a Long turns it into
 * milliseconds with unitsToDate, works on a Date or Calendar, and converts back with dateToUnits.
 * The unit argument must therefore match how the number was stored.
 */
package app.analytics

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

object DateUtils {
    /**
     * unitsPerSecond must divide 1000, because conversions use 1000 / unitsPerSecond milliseconds
     * per unit: 1000 for second and 1 for milisecond.
     */
    enum class TimeUnit(val unitsPerSecond: Long) {
        second(1),
        milisecond(1000)
    }

    fun currentTimeUnits(unit: TimeUnit = TimeUnit.milisecond): Long =
        System.currentTimeMillis() / (1000L / unit.unitsPerSecond)

    /**
     * ミリ秒Longから指定形式の日時文字列を返す
     */
    fun formatMillis(
        millis: Long,
        format: String = "yyyy/MM/dd HH:mm:ss",
        unit: TimeUnit = TimeUnit.milisecond
    ): String =
        formatDate(unitsToDate(millis, unit), format)

    fun addUnitsToMillis(
        millis: Long,
        fieldToAdd: Int,
        amount: Int,
        unit: TimeUnit = TimeUnit.milisecond
    ): Long {
        val result = unitsToDate(millis, unit).let { addToDate(it, fieldToAdd, amount) }
        return dateToUnits(result, unit)
    }

    /**
     * Dateを指定フィールドで加算する
     */
    fun addToDate(date: Date, fieldToAdd: Int, amount: Int): Date {
        val c = Calendar.getInstance().apply { time = date }
        c.add(fieldToAdd, amount)
        return c.time
    }

    /**
     * 日付書式設定
     * @param format 書式指定文字列
     */
    fun formatDate(date: Date, format: String): String =
            SimpleDateFormat(format).format(date)

    fun dateToUnits(date: Date, unit: TimeUnit): Long {
        val cal =
            Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
                .also { it.time = date }
        val mils = cal.timeInMillis
        // Integer division truncates, so 1999 ms read with unit second gives 1.
        return mils / (1000L / unit.unitsPerSecond)
    }

    fun unitsToDate(units: Long, unit: TimeUnit): Date {
        val mils = 1000L / unit.unitsPerSecond * units
        return Date(mils)
    }

    fun startOfMonth(date: Date): Date {
        val c = Calendar.getInstance().apply { time = date }
        // Midnight on day 1 of the same month, in the default time zone.
        return GregorianCalendar(c[Calendar.YEAR], c[Calendar.MONTH], 1).time
    }

    /**
     * Example with unit second: the value is multiplied by 1000, cut to 00:00:00 local time of
     * that day by startOfDay, then divided by 1000 again, so the result is a whole day in the same
     * unit.
     */
    fun toDayStartMillis(millis: Long, unit: TimeUnit = TimeUnit.milisecond): Long =
        startOfDay(unitsToDate(millis, unit)).let { dateToUnits(it, unit) }

    fun startOfDay(date: Date): Date = Calendar.getInstance().apply { time = date }.let {
        GregorianCalendar(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DATE]).time
    }

    fun formatMillisDefault(
        millis: Long,
        defaultFormat: String = "yyyy/MM/dd HH:mm:ss",
        unit: TimeUnit = TimeUnit.milisecond
    ): String {
        return formatDate(unitsToDate(millis, unit), defaultFormat)
    }

    fun formatDateWithPattern(date: Date, pattern: String): String = formatDate(date, pattern)

    /** formatMillisDefault of these milliseconds. */
    fun Long.formatMillisDefault(): String = formatMillisDefault(this)
}
