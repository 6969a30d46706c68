/*
 * Reloads the auto score graph items whenever a range type is chosen; the chosen type itself is
 * ignored.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel

class AutoScoreSceneRefresh(private val owner : AutoScoreGraphFragment) : (AutoScoreViewModel.RangeType) -> Unit {
  override fun invoke(type : AutoScoreViewModel.RangeType) {
    owner.viewModel.loadGraphItems()
  }
}
