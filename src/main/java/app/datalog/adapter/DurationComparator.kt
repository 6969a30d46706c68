/*
 * Orders log summaries by bestLapTime, passing p1 then p2 to CoroutineUtils.compareValues;
 * sortItems uses it for LAP_TIME.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData
import app.map.location.CoroutineUtils

/**
 * 比較のためのクラス：DataLogListData内のbestLapTimeに基づいてソート（ロジック関連）
 */
class DurationComparator: Comparator<DataLogListData> {
    override fun compare(p1: DataLogListData?, p2: DataLogListData?): Int {
        // A null element makes !! throw during the sort.
        return CoroutineUtils.compareValues(p1!!.bestLapTime, p2!!.bestLapTime)
    }
}
