/*
 * Re-sorts the scene list each time a new sort order is chosen.
 */
package app.ui.callbacks

import app.model.scene.SceneSortOrder
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment

// 並び替えの処理

class SceneSortObserver(val fragment: AutoScoreSceneFragment) : Function1<SceneSortOrder, Unit> {
    override fun invoke(order: SceneSortOrder) {
        // Reads the current items, sorts them with the chosen order and writes the result back to
        // the same pointsLiveData, so the sorted list replaces the old one.
        fragment.viewModel.pointsLiveData.setItems(
            order.sortSceneEntries(
                fragment.viewModel.pointsLiveData.getItems()
            )
        )
    }
}
