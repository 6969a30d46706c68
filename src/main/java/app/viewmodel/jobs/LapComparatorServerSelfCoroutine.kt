/*
 * Fetches the user's own data log and a lap from the self-server source for comparison. It reports
 * DO, then the lap count, the log's email or an empty string, and finally the log fetch result.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel
import app.logging.Logger

suspend fun VsLogSelectViewModel.loadComparatorLapServerSelf(lapId: Long, targetLapId: Long) {

    resetState.postValue(ProcessState.DO)

    val ds = repository
    val repo = ds.getSource(DataLogReferenceType.SERVER_SELF)

    val logSetResult = repo.getDataLog(lapId, false)

    val lapResult = repo.getLap(lapId, targetLapId)

    if (logSetResult.second != null && location == null) {
        Logger.log("マイロケーション取得(VS)：getlocalDataLog")
        // Location is loaded once, after a log is found; on failure an empty MyLocationData is
        // kept, so later calls skip this step.
        location = settingsStore.getMyLocation().run {
            if (first == ProcessState.SUCCESS) {
                second
            } else {
                MyLocationData(listOf())
            }
        }
    }

    countState.postValue(if (lapResult == null) 0 else lapResult.size)
    messageState.postValue(if (logSetResult.second == null) "" else logSetResult.second!!.email)
    resetState.postValue(logSetResult.first)
}
