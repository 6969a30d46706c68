package app.ui.callbacks

import app.model.scene.LoadingIconState

/**
 * Rebinds the chart of [fragment] from the view model's current chart data.
 */
class AutoScoreResultHandler(private val fragment: AutoScoreGraphFragment) : (LoadingIconState) -> Unit {
    /**
     * The LoadingIconState value is ignored; each emission only rereads the current chart data.
     */
    override fun invoke(data: LoadingIconState) {
        fragment.bindChartData(fragment.viewModel.graphState.getItems())
    }
}
