/*
 * Marks scene detail playback as finished by setting the view model's playbackState to
 * PlaybackState.End.
 */
package app.ui.callbacks

import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class SceneDetailEndHandler(
    private val fragment: AutoScoreSceneDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sceneDetailViewModel.playbackState.value = PlaybackState.End
    }
}
