/*
 * Deletes logs by ID from the source for the given reference type, reporting progress through
 * exportStatus.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.delay

/**
 * DataLogデータを削除します
 */
suspend fun DataLogViewModel.deleteDataLog(referenceType: DataLogReferenceType, logIds: List<Long>) {
    // ログの削除
    exportStatus.value = ProcessState.DO
    delay(100)
    // The state returned by the delete replaces DO, so observers see the outcome.
    exportStatus.value = repository.getSource(referenceType).deleteDataLog(logIds)
}
