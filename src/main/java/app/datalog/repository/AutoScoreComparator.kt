/*
 * Orders auto-score records by date, earliest first, using compareValues, which puts a null before
 * any non-null value.
 */
package app.datalog.repository

import app.vsdata.autoscore.AutoScoreRecordLocalData
import java.util.Comparator

class AutoScoreComparator : Comparator<AutoScoreRecordLocalData> {
    override fun compare(o1: AutoScoreRecordLocalData, o2: AutoScoreRecordLocalData): Int {
        val result = compareValues(o1.date, o2.date)
        return result
    }
}
