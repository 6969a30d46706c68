/*
 * Marks the given data log entries private through the source for the reference type.
 * sectionStatus is set to DO first, then to the update's result after a five-second pause.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import e.h.a.o.model.Visibility
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.delay

class PrivateSettingDataLogJob(
    private val viewModel: DataLogViewModel,
    private val referenceType: DataLogReferenceType,
    private val ids: List<Long>
) {
    suspend fun run() {
        viewModel.sectionStatus.value = ProcessState.DO

        val source = viewModel.repository.getSource(referenceType)
        val state = source.updateVisibility(ids, Visibility.PRIVATE)
        delay(5000)
        viewModel.sectionStatus.value = state
    }
}
