/*
 * Saves a lap's memo and title through the data source for the given type and mirrors them into
 * the currently shown lap info on success.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapListViewModel
import kotlinx.coroutines.delay

class UpdateConditionJob(
    var viewModel: DataLogLapListViewModel,
    val type: DataLogReferenceType,
    val lapId: Long,
    val memo: String,
    val title:String
) {
    suspend fun run() {
        // 状態更新
       viewModel.selectedLapB.value = ProcessState.DO
        // 条件を更新
        val dataSource = viewModel.settingsStore.getSource(type)
        val status = dataSource.updateCondition(lapId, memo, title)
        when(status) {
            ProcessState.SUCCESS -> {
                // データを変更
                viewModel.viewModeLiveData.value?.email = memo
                viewModel.viewModeLiveData.value?.userName = title
            }
            else -> {}
        }
        // selectedLapB moves to the status after a 100 ms pause, whether or not the update
        // succeeded.
        delay(100)
        // 処理結果をセット
        viewModel.selectedLapB.value = status
    }
}
