/*
 * Orders log summaries by startDate, passing p2 before p1. That is the reverse of the argument
 * order DurationComparator uses.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData
import app.map.location.CoroutineUtils

/**
 * 比較のためのクラス：DataLogListData内のstart_dateに基づいてソート（ロジック関連）
 */
class DateDescComparator: Comparator<DataLogListData> {
    override fun compare(p1: DataLogListData?, p2: DataLogListData?): Int {
        // Both arguments must be non-null; the !! operator throws on null.
        return CoroutineUtils.compareValues(p2!!.startDate, p1!!.startDate)
    }
}
