/*
 * Fetches another user's data log and a lap from the other-server source for comparison.
 * resetState gets DO first and the log result last, countState gets the lap count, and
 * messageState gets the email from the log result.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel
import app.logging.Logger

suspend fun VsLogSelectViewModel.loadComparatorLapServerOther(targetTag: String, lapId: Long, targetLapId: Long) {

    resetState.postValue(ProcessState.DO)

    val ds = repository
    val repo = ds.getSource(DataLogReferenceType.SERVER_OTHER)

    val logSetResult = repo.getOtherDataLog(targetTag, lapId, false)

    val lapResult = repo.getLap(lapId, targetLapId)

    if (logSetResult.second != null && location == null) {
        Logger.log("マイロケーション取得(VS)：getlocalDataLog")
        // Runs only when a log came back and no location is held yet; a failed fetch stores an
        // empty MyLocationData, which is non-null and so blocks later fetches.
        location = settingsStore.getMyLocation().run {
            if (first == ProcessState.SUCCESS) {
                second
            } else {
                MyLocationData(listOf())
            }
        }
    }

    // A null lap result counts as 0 and does not change the final state.
    countState.postValue(if (lapResult == null) 0 else lapResult.size)
    messageState.postValue(if (logSetResult.second == null) "" else logSetResult.second!!.email)
    resetState.postValue(logSetResult.first)
}
