package app.ui.callbacks

import app.data.prefs.LapItem

class VsModeViewTypesObserver(private val owner : VsDisplayFragment) : (List<LapItem>) -> Unit {

  override fun invoke(it : List<LapItem>) {
    // Chart data is skipped until recordPair has a value.
    owner.viewModel.recordPair.value?.let { p ->
      // Items
      owner.updateChartData(it, p.source, p.target)
    }

    // Graph
    owner.viewModel.tabIndex.value.let {
      // A null tab index falls back to index 0.
      owner.updateGraphs(it?:0)
    }
  }
}
