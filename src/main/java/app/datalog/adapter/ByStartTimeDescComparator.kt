/*
 * Orders DataLogListData by startDate descending by swapping the arguments to compareValues, so
 * the latest start comes first.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData

/**
 * ソート用Comparator 開始時間順のラップデータリストを降順にする
 */
class ByStartTimeDescComparator : Comparator<DataLogListData> {
    /**
     * 開始時間でソート （降順）
     */
    override fun compare(a: DataLogListData, b: DataLogListData): Int{
        return compareValues(b.startDate, a.startDate)
    }
}
