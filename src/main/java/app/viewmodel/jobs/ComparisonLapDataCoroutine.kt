/*
 * Loads one lap for comparison: selectedLapState is set to DO, the source for the chosen reference
 * type fetches the lap between the two timestamps into statusState, then the result sets SUCCESS
 * or FAILURE01.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLapSelectViewModel

class ComparisonLapDataCoroutine (
    private val viewModel: VsLapSelectViewModel,
    private val dataLogType: DataLogReferenceType,
    private val startTime: Long,
    private val endTime: Long
){
    suspend fun run() {
        viewModel.selectedLapState.value = ProcessState.DO

        viewModel.statusState.value = viewModel.dataStore.getSource(dataLogType)
            .getLap(startTime.toLong(), endTime.toLong())

        // Only a null lap result counts as failure.
        viewModel.selectedLapState.value = if(viewModel.statusState.value != null) ProcessState.SUCCESS else ProcessState.FAILURE01
    }
}
