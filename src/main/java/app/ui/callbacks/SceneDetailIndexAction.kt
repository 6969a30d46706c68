package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

/** A playback tick of the scene detail: the player moves to the record at [index]. */
class SceneDetailIndexAction(private val fragment: AutoScoreSceneDetailFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectedIndex.value = index
    }
}
