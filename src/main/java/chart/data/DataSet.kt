/*
 * A named, colored series of Counter points that is itself the list of those points, copied in at
 * construction. Its unit turns millisecond spans into calendar units through toUnits. The min/max
 * queries scan the points and return 0 when the set is empty. ChartDataList sets unit and limit on
 * each set it holds.
 */
package chart.data

import app.chart.core.point.Counter
import app.model.CalendarUnit

class DataSet<TItem : Counter>(name: String, items: List<TItem>, color: Int ) : ArrayList<TItem>() {
    /**
     * This can be set directly or by ChartDataList; it decides unixUnit and so what toUnits
     * returns.
     */
    var unit = CalendarUnit.Date
    var limit = 1000

    ////////////////////////////////////////////////////////////
    // 日付単位（ミリ秒）
    ////////////////////////////////////////////////////////////
    private val unixUnit: Long
        get() { return unit.unixUnit }

    ////////////////////////////////////////////////////////////
    // 表示名称
    ////////////////////////////////////////////////////////////
    private val _name: String
    fun getName(): String {
        return _name
    }

    ////////////////////////////////////////////////////////////
    // 表示色
    ////////////////////////////////////////////////////////////
    private var _color: Int = -1
    fun getColor(): Int {
        return _color
    }

    ////////////////////////////////////////////////////////////
    // イニシャライザ
    ////////////////////////////////////////////////////////////
    init {
        _name       = name
        _color      = color
        this.addAll(items)
    }

    ////////////////////////////////////////////////////////////
    // 日付単位変換
    ////////////////////////////////////////////////////////////
    fun toUnits(start: Long, end: Long): Int {
        // Long division truncates toward zero before toInt; an end before the start gives a
        // negative count, so -1.5 units becomes -1.
        return (( end - start ) / unixUnit).toInt()
    }

    ////////////////////////////////////////////////////////////
    // 期間開始日付（ミリ秒）
    ////////////////////////////////////////////////////////////
    fun minDate(): Long {
        // Dates come from the points' timestamps, and an empty set reports 0 instead of throwing.
        return if (size == 0) 0 else this.map { it.timestamp }.min()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最終日付（ミリ秒）
    ////////////////////////////////////////////////////////////
    fun maxDate(): Long {
        return if (size == 0) 0 else this.map { it.timestamp }.max()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最小値
    ////////////////////////////////////////////////////////////
    fun minValue(): Int {
        // Values come from each point's value, so this answers independently of any dates.
        return if (size == 0) 0 else this.map { it.value }.min()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最大値
    ////////////////////////////////////////////////////////////
    fun maxValue(): Int {
       return if (size == 0) 0 else this.map { it.value }.max()!!
    }
}
