/*
 * Uploads the selected laps from the chosen source and, unless upload-only, removes the checked
 * records and reloads channel records; selectedLapC gets DO first and the upload result last.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapListViewModel

suspend fun DataLogLapListViewModel.uploadDataLog(
    sourceType: DataLogReferenceType,
    selectedLapIds: List<Long>,
    uploadOnly: Boolean
) {

    selectedLapC.postValue(ProcessState.DO)
    val repo = settingsStore.getSource(sourceType)
    val uploadResult = repo.uploadDataLog(viewModeLiveData.value!!.retention, selectedLapIds, uploadOnly)
    if (uploadResult == ProcessState.SUCCESS && !uploadOnly) {
        // Checked records are removed from the current list in place before it is posted; a null
        // list skips the reload.
        val records = recordsLiveData.value?.also { it.removeAll { record -> record.isChecked } }
        recordsLiveData.postValue(records)
        // Picks the lap with the smallest size (80 over 120, say) and passes its end stamp before
        // its start stamp.
        records?.map { it.lap }?.minByOrNull { it.size!! }?.also { shortestSnapshot ->
            val repo2 = settingsStore.getSource(sourceType)
            channelRecordsLiveData.postValue(
                repo2.getRecordList(shortestSnapshot.endStamp!!, shortestSnapshot.startStamp!!)
            )
        }
    }
    selectedLapC.postValue(uploadResult)
}
