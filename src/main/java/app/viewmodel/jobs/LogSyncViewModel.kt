/*
 * Wipes auto score and data log records on the server when a server region is set, then wipes them
 * locally. Each step's outcome is reported as a ProcessState. The two delete methods are suspend
 * functions that build fresh repositories on each call and share no state. If the job field holds
 * a coroutine, it is cancelled and cleared when an ON_STOP lifecycle event reaches onViewStop.
 */
package app.viewmodel.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.datalog.repository.AutoScoreRepository
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.SettingRepository
import app.model.ProcessState
import app.model.ServerRegion
import app.model.scene.AutoScoreSortOrder
import app.analytics.HelpUrls.currentVariation
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import kotlinx.coroutines.Job

class LogSyncViewModel(app: Application): AndroidViewModel(app) {

    val repository = SettingRepository()
    var job: Job? = null
    val stateLiveData = MutableLiveData<ProcessState>(ProcessState.NONE)

    /**
     * A ServerApiException at any step returns its own state and skips the remaining steps,
     * including the local clear; other exceptions propagate.
     */
    suspend fun deleteAutoScore(): ProcessState {
        try {
            val logRepository = AutoScoreRepository(getApplication())
            if (currentVariation.area != ServerRegion.NONE) {
                logRepository.referenceType = AutoScoreReferenceType.server
                // Each listed item with a non-null autoLogID is deleted one at a time before the
                // server data is cleared.
                logRepository.getAutoScoreList(null, null, AutoScoreSortOrder.DateAsc)
                    .forEach { item ->
                        item.autoLogID?.let { time ->
                            logRepository.deleteAutoScore(time)
                        }
                    }
                logRepository.clear()
            }
            // Local data is cleared even when no server region is set.
            logRepository.referenceType = AutoScoreReferenceType.local
            logRepository.clear()
        } catch (e: AutoScoreRepository.ServerApiException) {
            e.printStackTrace()
            return e.state

        }
        return ProcessState.SUCCESS
    }

    /**
     * Lists the server's logs, deletes them and clears the server data, then clears the local
     * data. Stops at the first step that is not SUCCESS and returns that state.
     */
    suspend fun deleteDataLog(): ProcessState {
        val logRepo = DataLogRepository2(getApplication())
        var result: ProcessState
        // With ServerRegion.NONE the server steps are skipped and only the local source is
        // cleared.
        if (currentVariation.area != ServerRegion.NONE) {
            val serverSource = logRepo.getSource(DataLogReferenceType.SERVER_SELF)
            var listResult = serverSource.getDataLogList(
                null, null, null,
                sharing = DataLogRepository2.DataLogSort.DateAsc
            )
            result = listResult.first
            if (result != ProcessState.SUCCESS) {
                return result
            }
            // Every listed log is deleted on the server before the server data is cleared.
            val deleteIds = listResult.second.map {
                it.retention
            }
            result = serverSource.deleteDataLog(deleteIds)
            if (result != ProcessState.SUCCESS) {
                return result
            }
            result = serverSource.clear()
            if (result != ProcessState.SUCCESS) {
                return result
            }
        }
        val localSource = logRepo.getSource(DataLogReferenceType.LOCAL)
        result = localSource.clear()
        if (result != ProcessState.SUCCESS) {
            return result
        }
        return result
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // With no job held this does nothing, and resetting the field keeps no reference to a
        // cancelled job.
        job?.cancel()
        job = null
    }
}
