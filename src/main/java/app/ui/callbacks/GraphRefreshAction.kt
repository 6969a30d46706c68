package app.ui.callbacks

import app.data.prefs.LapItem

/**
 * Redraws vehicleModel from the sample's model, files and lap number.
 */
class GraphRefreshAction(private val owner: LapDetailFragment2, private val sample: LapItem) : () -> Unit {

    override fun invoke() {
        with(owner.binding) {
            vehicleModel.update(
                model  = sample.model()
                , files  = sample.files()
                , lapNo  = sample.lapNo()
            )
        }
    }
}
