/*
 * Downloads logs from the SERVER_OTHER source and, only when isMoveOperation is set and the
 * download succeeds, deletes them from that same source. statusWithCount pairs the final state
 * with 0 when the run stops after the download and with 1 after the follow-up delete.
 */
package app.viewmodel.jobs

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * DataLogデータをダウンロードします
 *
 * @param isMoveOperation 取得後、サーバー上からデータを削除する場合はtrue。ダウンロード終了後、削除処理を実行する。
 */
suspend fun DataLogViewModel.downloadDataLogItem(
    logIds: List<Long>,
    isMoveOperation: Boolean,
) {
    statusWithCount.value =
        Pair(ProcessState.DO, 0)

    Timber.d("DataLogダウンロード 開始")
    // ダウンロード処理開始
    itemCount.value = 0
    try {
        // ログダウンロード
        val source = repository.getSource(DataLogReferenceType.SERVER_OTHER)
        val downloadResult = source.downloadDataLogs(logIds) { progress ->
            viewModelScope.launch {
                // Each progress report gets its own coroutine in viewModelScope, so the callback
                // returns without waiting for the job.
                DownloadProgressCallbackJob(this@downloadDataLogItem, progress).run()
            }
        }

        // 取得成功かつ移動の場合のみFollowUP処理を行う
        if (downloadResult != ProcessState.SUCCESS || !isMoveOperation) {
            statusWithCount.value =
                Pair(downloadResult, 0)
            return
        }
        // 移動の場合はダウンロード終了後、サーバーからログを削除する
        val deleteResult = source.deleteDataLog(logIds)
        statusWithCount.value =
            Pair(deleteResult, 1)
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: "", "")

        // 処理中にエラーが発生した場合は失敗とする
        if (statusWithCount.value!!.first == ProcessState.DO
        ) {
            // Failure is set only while the state is still DO, so an exception after a final state
            // was written leaves that state as it is.
            Timber.d("DataLogダウンロード 失敗")
            statusWithCount.value =
                Pair(ProcessState.FAILURE01, 0)
        }
    }
}
