package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.delay

private suspend fun DataLogViewModel.deleteFavorite(dataLogId: String) {
    // ログをお気に入りから削除
    shareStatus.value = ProcessState.DO

    val result = repository.getSource(DataLogReferenceType.SERVER_OTHER).deleteFollow(dataLogId)

    // The delete has already finished here, so the pause only delays publishing the result.
    delay(100)
    shareStatus.value = result
}
