/*
 * Deletes the given data logs through the source chosen by referenceType, reporting progress and
 * outcome through selectedLapD.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapListViewModel

suspend fun DataLogLapListViewModel.deleteDataLog(referenceType: DataLogReferenceType, hondalog: List<Long>) {
    this.selectedLapD.value = ProcessState.DO
    val dataStore = settingsStore.getSource(referenceType)
    // The state returned by the delete replaces DO, so observers see how it ended.
    selectedLapD.value = dataStore.deleteDataLog(hondalog)
}
