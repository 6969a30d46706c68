/*
 * Loads auto score records for the request's two time values and drops those without a start time.
 * It then passes them through a RecordComplementer that reads times with TimestampSelector, and
 * wraps each result as a RecordItem.
 */
package app.viewmodel.jobs

import app.data.stats.Averages
import app.data.stats.HexStats
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.RecordComplementer
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel

suspend fun createRecordDataSuspend(logStore: AutoScoreRepository, request: Averages): List<AutoScoreSceneDetailViewModel.RecordItem> {
    // Both times must be non-null, or this throws NullPointerException.
    // The repository loads the records on Dispatchers.IO
    val dataList = logStore.getAutoScoreRecordList(request.totalTime!!, request.averageTime!!).filter {
        (it.startTime != null)
    }
    val complementer = RecordComplementer<HexStats>()
    complementer.start = request.totalDistance ?: 0
    // If averageDistance is null, end equals start; if totalDistance is also null, both are 0.
    complementer.end = request.averageDistance ?: complementer.start
    // The startTime filter above keeps TimestampSelector's non-null assertion from throwing.
    complementer.timeSelector = TimestampSelector
    return complementer.createData(dataList)
        .records.map { item: RecordComplementer.ComplementRecord<*> ->
            AutoScoreSceneDetailViewModel.RecordItem(
                item.time,
                item.record as HexStats
            )
        }
}
