/*
 * Copies the selected scores one at a time with AutoScoreDownloadCoroutine on the IO dispatcher,
 * and can delete each one from the server source afterwards. Progress is reported through a
 * callback. emptyEvent starts in Progress, and reportError sets it to Failed. Complete is set at
 * the end only if the state is still Progress.
 */
package app.viewmodel.jobs

import app.datalog.repository.AutoScoreDownloadCoroutine
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.StateHolder
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 選択したスコアを1件ずつコピーする
 * @param itemIds 登録するアイテムのID
 */
suspend fun AutoScoreViewModel.insertAutoScoreItemFromLocal(
    itemIds: List<Long>,
    deleteAfterCopy: Boolean, // コピーした後にサーバー側から削除するフラグ
    onProcessItemNumChanged: (Int) -> Unit,
){
    emptyEvent.setState(StateHolder.SimpleLoadState.Progress)
    var processItemNum = 0
    for(id in itemIds){

        val repository = repository
        if (repository != null) {
            try {
                // 1件コピーする
                withContext(Dispatchers.IO) {
                    AutoScoreDownloadCoroutine(
                        repository = repository,
                        autoScoreIds = listOf(id),
                        onProcessStart = {},
                    )()
                }
            }catch (e: Exception){
                // A failed copy always stops the loop, but it is reported only while the state is
                // still Progress.
                if(emptyEvent.getState() == StateHolder.SimpleLoadState.Progress) {
                    reportError(e,ProcessState.FAILURE01)
                }
                break
            }
        }

        // フラグが立っていればサーバー側から削除
        if(deleteAfterCopy && repository != null){
            try {
                val dataSource = repository.repositories[AutoScoreReferenceType.server]!!
                // リモートデータを削除する
                dataSource.deleteAutoScore(id)
            }catch (e: Exception){
                // A failed server delete stops the loop only while the state is Progress;
                // otherwise the item is still counted.
                if(emptyEvent.getState() == StateHolder.SimpleLoadState.Progress) {
                    reportError(e,ProcessState.FAILURE03)
                    break
                }
            }
        }
        processItemNum += 1
        // Receives the running count, for example 1, 2, 3 for three items. When repository is
        // null, items are counted without being copied.
        onProcessItemNumChanged(processItemNum)

    }
    if(emptyEvent.getState() == StateHolder.SimpleLoadState.Progress) {
        emptyEvent.setState(StateHolder.SimpleLoadState.Complete)
    }
}

// ServerApiExceptionは処理状態を付け替えて通知する
private fun AutoScoreViewModel.reportError(exception: Exception, processState: ProcessState) {
    // A ServerApiException whose state is not FAILURE02 is wrapped again with the caller's state,
    // keeping its uuid and the original exception. Any other exception is stored as it is.
    if (exception is AutoScoreRepository.ServerApiException && exception.state != ProcessState.FAILURE02) {
        emptyEvent.errorLiveData.value = AutoScoreRepository.ServerApiException(
            exception.uuid,
            exception,
            processState
        )
    } else {
        emptyEvent.errorLiveData.value = exception
    }
    emptyEvent.stateLiveData.value = StateHolder.SimpleLoadState.Failed
}
