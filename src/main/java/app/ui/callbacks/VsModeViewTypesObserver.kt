/*
 * When the displayed vehicle data types change, refreshes the items for the current record pair
 * and redraws the graphs.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType

class VsModeViewTypesObserver(private val owner : VsDisplayFragment) : (List<VehicleDataType>) -> Unit {

  override fun invoke(it : List<VehicleDataType>) {
    owner.viewModel?.recordPair?.value?.let { p ->
      // Items
      owner.updateGraph(it, p.source, p.target)
    }

    // Graph
    owner.viewModel?.tabIndex?.value.let {
      VsDisplayFragment.updateGraphs(owner, it?:0)
    }
  }
}
