/*
 * Groups several DataSet series and answers range questions across all of them. Setting unit or
 * limit pushes the value into each contained set. The queries combine each set's own dates, values
 * and spans, and return 0 for an empty list.
 */
package chart.data

import app.chart.core.point.Counter
import app.model.CalendarUnit

class ChartDataList<TItem : Counter>(items: List<DataSet<TItem>>, unit: CalendarUnit) : ArrayList<DataSet<TItem>>(items) {
    var unit = CalendarUnit.Date
        set(value) {
            // Only the sets present at assignment get the value, and sets added later keep their
            // own.
            field = value
            forEach { it.unit = value }
        }
    var limit = 1000
        set(value) {
            field = value
            forEach { it.limit = value }
        }
    /**
     * This runs after the property initializers, which write the backing fields directly, so these
     * assignments go through the setters and reach every set copied from items.
     */
    init {
        this.unit = unit
        this.limit = 1000
    }

    ////////////////////////////////////////////////////////////
    // 期間開始日付（ミリ秒）
    ////////////////////////////////////////////////////////////
    fun minDate(): Long {
        // An empty DataSet reports 0 and so pulls the minimum down: sets with minDate 5000 and 0
        // give 0.
        return if (size == 0) 0 else this.map { it.minDate() }.min()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最終日付（ミリ秒）
    ////////////////////////////////////////////////////////////
    fun maxDate(): Long {
        return if (size == 0) 0 else this.map { it.maxDate() }.max()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最大値
    ////////////////////////////////////////////////////////////
    fun maxValue(): Int {
        return if (size == 0) 0 else this.map { it.maxValue() }.max()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間長さの最大値
    ////////////////////////////////////////////////////////////
    fun maxSpan(): Int {
        // Each span is measured in its own set's unit and truncated, so a span of 2.5 units counts
        // as 2.
        return if (size == 0) 0 else this.map { it.toUnits(it.minDate(), it.maxDate()) }.max()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間最小値
    ////////////////////////////////////////////////////////////
    fun minSpan(): Int {
        return if (size == 0) 0 else this.map { it.toUnits(it.minDate(), it.maxDate()) }.min()
    }

    fun minValue(): Int {
        return if (size == 0) 0 else this.map { it.minValue() }.min()!!
    }

    ////////////////////////////////////////////////////////////
    // 期間合計値
    ////////////////////////////////////////////////////////////
    fun totalCount(): Int {
        return 0
    }
}
