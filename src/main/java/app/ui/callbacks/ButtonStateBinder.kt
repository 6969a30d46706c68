/*
 * Applies a LoadingIconState to a scene row's icon, enabling or disabling it and choosing between
 * the scene's normal and selected images.
 */
package app.ui.callbacks

import app.model.scene.AutoScoreScene
import app.model.scene.LoadingIconState

internal class ButtonStateBinder(private val binding: SceneViewHolder, private val state: AutoScoreScene) : (LoadingIconState) -> Unit {
    override fun invoke(loadingState: LoadingIconState) {
        binding.sceneIcon.isEnabled = loadingState.icoViewEnabled
        if (loadingState.icoViewEnabled) {
            binding.sceneIcon.setImageResource(state.iconId)
        } else {
            // A disabled icon shows the scene's selected image, while an enabled one shows the
            // plain iconId.
            binding.sceneIcon.setImageResource(state.iconSelectedId)
        }
    }
}
