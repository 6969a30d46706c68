/*
 * Loads one log's laps for the detail view model and publishes the results through its LiveData
 * fields. It reads another user's log when sessionName is non-empty, and the user's own log
 * otherwise. The VehicleRecord flag is off while loading. laps and lapRecords are filled on
 * success and emptied on failure. The final state goes to sortOrder, the flag is turned back on,
 * and lapId is selected. Any exception is stored in errorEvent instead, and then the flag stays
 * false.
 */
package app.viewmodel.jobs

import androidx.lifecycle.MutableLiveData
import app.model.ContentType
import app.model.ProcessState
import app.datalog.repository.DataLogRepository2
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import timber.log.Timber

suspend fun DataLogLapDetailViewModel.getDataLogEx(referenceType: DataLogReferenceType, lapId: Long) {
    try {
        Timber.d("getDataLogEx.getTask start")
        this.sensorEnabledFlags[ContentType.VehicleRecord]?.value = false
        // Clears the previous error so only this run's failure is reported.
        this.errorEvent.value = null
        val dataStore = settingsStore.getSource(referenceType)
        val otherUserName = sessionName
        var processState = if (!otherUserName.isNullOrEmpty()) {
            // lapTimeMillis must already be set; otherwise the !! throws and the catch routes the
            // exception to errorEvent.
            dataStore.getOtherDataLog(otherUserName, lapTimeMillis!!, false)
        } else {
            dataStore.getDataLog(lapTimeMillis!!, false)
        }
        // First load failed or returned no data: load again with the flag set
        if (processState.first != ProcessState.SUCCESS || processState.second == null) {
            processState = if (!otherUserName.isNullOrEmpty()) {
                dataStore.getOtherDataLog(otherUserName, lapTimeMillis!!, true)
            } else {
                dataStore.getDataLog(lapTimeMillis!!, true)
            }
        }
        Timber.d("getDataLogEx.getDataLog complete")
        if (processState.first != ProcessState.SUCCESS) {
            this.laps = arrayListOf()
            this.lapRecords = arrayListOf()
        } else {
            this.lapSelection.value = processState.second!!
            this.laps =
                dataStore.getLapList(
                    this.lapTimeMillis!!,
                    DataLogRepository2.DataLogSort.DateAsc
                )
            this.lapRecords = dataStore.getRecordList(this.lapTimeMillis!!, null)
        }
        // Other-user info is fetched only for SERVER_OTHER with a non-empty sessionName.
        if (referenceType == DataLogReferenceType.SERVER_OTHER) {
            if (!otherUserName.isNullOrEmpty()) {
                otherUserInfo.value = dataStore.getOtherUserInfo(otherUserName).second
            }
        }
        (this.sortOrder as MutableLiveData<ProcessState>).value = processState.first
        this.sensorEnabledFlags[ContentType.VehicleRecord]?.value = true
        Timber.d("getDataLogEx.readStatus = ${true}")
        // This runs after a failed load too, when laps is empty.
        this.setCurrentLap(lapId)
        Timber.d("getDataLogEx.setCurrentLap complete")
    } catch (ex: Exception) {
        Timber.d("getDataLogEx.readException = \$$ex")
        this.errorEvent.value = ex
    }
}
