/*
 * Stores its fixed index as the scene detail view model's sceneIndex when invoked.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class SceneDetailIndexCallback(
    val fragment: AutoScoreSceneDetailFragment,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.sceneIndex.update(index)
    }
}
