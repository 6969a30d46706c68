package app.ui.callbacks

import com.dalbetec.hondalogr_ext.exinterface.data.datalog.DataLogRecordData
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

/**
 * Recomputes both point sets whenever a new source and target pair arrives.
 */
class VsModeRecordsObserver(private val viewModel: VsModeGMeterFragment) : (VsModeViewModel.SourceTargetPair) -> Unit {

    override fun invoke(pair: VsModeViewModel.SourceTargetPair) {
        // Each list is converted by toCalcData before calculate runs on it.
        viewModel.sourcePoints = viewModel.dataStore.run { calculate(toCalcData(pair.source as MutableList<DataLogRecordData>)) }
        viewModel.targetPoints = viewModel.dataStore.run { calculate(toCalcData(pair.target as MutableList<DataLogRecordData>)) }
    }

}
