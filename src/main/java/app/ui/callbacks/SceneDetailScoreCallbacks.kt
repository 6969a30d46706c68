package app.ui.callbacks

import app.model.scene.AutoScoreScene
import jp.co.honda.logr2.R

/** The distribution page's category name. */
class SceneDetailStatusCallback(private val fragment: AutoScoreSceneDetailScreen) : (AutoScoreScene) -> Unit {
    override fun invoke(category: AutoScoreScene) {
        fragment.binding.label1.text = fragment.getString(category.categoryTextId)
    }
}

/** The distribution page's score of the scene's category. */
class SceneDetailScoreCallback(private val fragment: AutoScoreSceneDetailScreen) : (Int) -> Unit {
    override fun invoke(score: Int) {
        fragment.binding.label2.text = score.toString()
    }
}

/** The distribution page's scene number. */
class SceneDetailAverageCallback(private val fragment: AutoScoreSceneDetailScreen) : (Int) -> Unit {
    override fun invoke(sceneNo: Int) {
        fragment.binding.label3.text = fragment.getString(R.string.scenedetail_scene_no, sceneNo)
    }
}
