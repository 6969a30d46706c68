package app.ui.callbacks

import app.model.scene.AutoScoreScene
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

/** The chosen scene's category: its icon beside the player. */
class AutoScoreSceneDetailBinder2(private val fragment: AutoScoreSceneDetailFragment) : (AutoScoreScene) -> Unit {
    override fun invoke(category: AutoScoreScene) {
        fragment.binding.image.setImageResource(category.iconId)
    }
}
