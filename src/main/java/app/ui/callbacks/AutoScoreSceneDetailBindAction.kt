/*
 * Fills the auto score scene detail controls from a scene list. The reset and stop buttons show
 * the previous and next scene numbers, and the play button shows the current scene number through
 * a string resource format.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import jp.co.honda.logr2.R

internal class AutoScoreSceneDetailBindAction(
    private val fragment: AutoScoreSceneDetailFragment
) : (AutoScoreSceneDetailViewModel.SceneList) -> Unit {
    override fun invoke(sceneList: AutoScoreSceneDetailViewModel.SceneList) {
        fragment.binding.resetButton.text = sceneList.previousScene.number.toString()
        fragment.binding.stopButton.text = sceneList.nextScene.number.toString()
        // Both side buttons are enabled only when there are at least two scenes; with one scene,
        // enabled is false.
        val enabled = sceneList.scenes.size > 1
        fragment.binding.resetButton.isEnabled = enabled
        fragment.binding.stopButton.isEnabled = enabled
        fragment.binding.playButton.text = String.format(
            fragment.getString(R.string.sceneList_001_003),
            sceneList.currentScene.number
        )
        fragment.binding.seekBar.min = 0
        // The seek bar runs from 0 to sceneCount, which is read separately from scenes.size.
        fragment.binding.seekBar.max = sceneList.sceneCount
    }
}
