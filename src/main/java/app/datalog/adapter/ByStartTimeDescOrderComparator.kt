/*
 * Gives the same descending startDate order; DataLogDateAdapter applies it to the
 * favorite-filtered list in FAVORITE mode.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData

/**
 * フィルター用Comparator 開始時間順のラップデータリストを降順にする
 */
class ByStartTimeDescOrderComparator : Comparator<DataLogListData> {
    /**
     * 開始時間でソート　（降順）
     */
    override fun compare(a: DataLogListData, b: DataLogListData): Int{
        return compareValues(b.startDate, a.startDate)
    }
}
