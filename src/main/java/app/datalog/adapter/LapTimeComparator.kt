/*
 * Orders laps by lap.size, the value LapListAdapter shows as lap time.
 */
package app.datalog.adapter

import app.map.location.CoroutineUtils

/**
 * 比較のためのクラス：LapData内のtimeに基づいてソート（ロジック関連）
 */
class LapTimeComparator: Comparator<LapData> {
    override fun compare(p1: LapData?, p2: LapData?): Int {
        // Null laps throw through !!.
        return CoroutineUtils.compareValues(p1!!.lap.size, p2!!.lap.size)
    }
}
