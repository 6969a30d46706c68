/*
 * Loads a selected data log into the lap-select view model, reporting progress through
 * selectedLogState. The log comes from the source for the reference type. Its laps, sorted by
 * ascending lap time, fill itemsState, and the records of the lap with the smallest size fill
 * lapItemsState. For another user's log, the final state comes from that user's info lookup rather
 * than the log fetch.
 */
package app.viewmodel.jobs

import app.datalog.adapter.LapData
import app.datalog.repository.DataLogRepository2
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLapSelectViewModel

class LapDataLoadCoroutine(
    private val viewModel: VsLapSelectViewModel,
    private val referenceType: DataLogReferenceType,
    private val timestamp: Long,
    private val sessionKey: String
){
    suspend fun run() {
        viewModel.selectedLogState.value = ProcessState.DO
        val source = viewModel.dataStore.getSource(referenceType)
        // SERVER_OTHER needs the session key to reach another user's log, while the other two
        // types read by timestamp alone.
        val dataLogReader = when(referenceType){
            DataLogReferenceType.LOCAL -> source.getDataLog(
                timestamp, true
            )
            DataLogReferenceType.SERVER_SELF -> source.getDataLog(
                timestamp, true
            )
            DataLogReferenceType.SERVER_OTHER -> source.getOtherDataLog(
                sessionKey, timestamp, true
            )
        }

        // With no log, the items are cleared and the fetch's own state is kept, skipping every
        // later step.
        if(dataLogReader.second == null){
            viewModel.itemsState.value = arrayListOf()
            viewModel.selectedLogState.value = dataLogReader.first
            return
        }
        viewModel.lapsState.value = dataLogReader.second!!
        val laps = source.getLapList(timestamp, DataLogRepository2.DataLogSort.LapTimeAsc)
        viewModel.itemsState.value =
            laps.map{
                LapData(it, dataLogReader.second!!.version.toString(), false)
            }.toMutableList()

        // An empty lap list skips this, and a lap with a null size or stamp throws.
        laps.minByOrNull { it.size!! }?.let { timeLap ->
            viewModel.lapItemsState.value = source.getRecordList(
                timeLap.endStamp!!,
                timeLap.startStamp!!
            )
        }

        val processState = if(referenceType == DataLogReferenceType.SERVER_OTHER){
            val otherUser = source.getOtherUserInfo(sessionKey)
            viewModel.otherUserState.value = otherUser.second
            otherUser.first
        }else{
            dataLogReader.first
        }
        viewModel.selectedLogState.value = processState
    }
}
