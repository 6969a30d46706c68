/*
 * Orders DataLogListData by bestLapTime ascending with compareValues, so the smallest best lap
 * time sorts first.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData

/**
 * ソート用Comparator ベストラップタイム順のラップデータリストを昇順にする
 */
class ByDateComparator : Comparator<DataLogListData> {
    /**
     * ベストラップタイムでソート（昇順）
     */
    override fun compare(a: DataLogListData, b: DataLogListData): Int{
            return compareValues(a.bestLapTime, b.bestLapTime)
    }
}
