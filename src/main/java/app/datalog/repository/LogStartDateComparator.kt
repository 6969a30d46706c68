/*
 * Orders AutoScoreRecordServerData items ascending by their date field using compareValues.
 */
package app.datalog.repository

import app.vsdata.autoscore.AutoScoreRecordServerData

internal class LogStartDateComparator : Comparator<AutoScoreRecordServerData> {
    override fun compare(o1: AutoScoreRecordServerData, o2: AutoScoreRecordServerData): Int {
        return compareValues(o1.date, o2.date)
    }
}
