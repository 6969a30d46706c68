/*
 * An immutable chart point: the millisecond date and the value given at construction are kept in
 * private fields and exposed as Counter's timestamp and value.
 */
package chart.data

import app.chart.core.point.Counter

open class DataEntry(date: Long, value: Int) : Counter {

    ////////////////////////////////////////////////////////////
    // 表示日付（ミリ秒）
    ////////////////////////////////////////////////////////////
    private val _date  = date
    override val timestamp: Long get() { return _date }

    ////////////////////////////////////////////////////////////
    // 表示数値
    ////////////////////////////////////////////////////////////
    private val _value = value
    override val value: Int get() { return _value }

}
