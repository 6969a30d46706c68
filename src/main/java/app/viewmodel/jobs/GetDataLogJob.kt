/*
 * Loads one lap's data log, either the user's own or another user's server data, and fills the lap
 * list view model's LiveData. These are the lap info, the lap records, the channel records of the
 * smallest lap and, for another user's data, that user's info. selectedLapA carries progress: DO
 * at the start, then the final status, set last so observers read it after the other values are
 * filled.
 */
package app.viewmodel.jobs

import androidx.lifecycle.MutableLiveData
import app.datalog.repository.DataLogRepository2
import app.datalog.adapter.LapData
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapListViewModel

class GetDataLogJob(
    private val model: DataLogLapListViewModel,
    private val type: DataLogReferenceType,
    private val lapTime: Long,
    private val key: String
) {
    suspend fun run() {
        var status: ProcessState = ProcessState.DO
        // 処理中に設定
        model.selectedLapA.value = ProcessState.DO

        val dataSource = model.settingsStore.getSource(type)
        // Only SERVER_OTHER needs the key to find another user's log; every other type looks up by
        // lapTime alone.
        val (getLapStatus, lapInfo) = when (type) {
            DataLogReferenceType.SERVER_OTHER -> {
                dataSource.getOtherDataLog(key, lapTime, true)
            }
            else -> {
                dataSource.getDataLog(lapTime, true)
            }
        }
        status = getLapStatus
        // Without lap info, the records are cleared, the lookup status is reported and nothing
        // else is changed.
        if (lapInfo == null) {
            // データが無い場合
            model.recordsLiveData.value = arrayListOf()
            // 処理結果を設定
            model.selectedLapA.value = status
            return
        }
        // ラップ情報の更新
        (model.viewModeLiveData as MutableLiveData).value = lapInfo!!

        // ラップ一覧を取得する
        val laplist = dataSource.getLapList(lapTime, DataLogRepository2.DataLogSort.LapTimeAsc)

        model.recordsLiveData.value = laplist.map {
            LapData(
                it,
                lapInfo!!.version.toString(),
                false
            )
        }.toMutableList()

        // Picks the lap with the smallest size; for an empty list nothing is loaded and
        // channelRecordsLiveData keeps its old value.
        laplist.minByOrNull { it.size!! }?.let {
            // 一番ログが少ない１周分のログを抽出
            model.channelRecordsLiveData.value = dataSource.getRecordList(it.endStamp!!, it.startStamp!!)
        }

        // サーバ上のデータの場合はラップを出したユーザ情報を取得
        if (type == DataLogReferenceType.SERVER_OTHER) {
            val otherUserInfo = dataSource.getOtherUserInfo(key)
            // This status replaces the lap lookup's, so the final result reflects the user info
            // fetch.
            status = otherUserInfo.first
            (model.otherUserInfoLiveData as MutableLiveData).value = otherUserInfo.second
        }

        // 処理結果を設定
        model.selectedLapA.value = status
    }
}
