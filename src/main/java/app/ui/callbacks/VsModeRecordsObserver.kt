/*
 * For each source/target pair of lap lists, converts each list through viewModel's dataStore,
 * calculates its points and stores them as sourcePoints and targetPoints.
 */
package app.ui.callbacks

import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

class VsModeRecordsObserver(private val viewModel: VsModeGMeterFragment) : (VsModeViewModel.SourceTargetPair<List<LapItem>>) -> Unit {

    override fun invoke(pair: VsModeViewModel.SourceTargetPair<List<LapItem>>) {
        viewModel.sourcePoints = viewModel.dataStore.run { calculate(toCalcData(pair.source)) }
        viewModel.targetPoints = viewModel.dataStore.run { calculate(toCalcData(pair.target)) }
    }

}
