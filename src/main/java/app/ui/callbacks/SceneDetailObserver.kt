/*
 * Observer for the selected scene: it shows the scene's category text and icon in the scene detail
 * view.
 */
package app.ui.callbacks

import app.model.scene.AutoScoreScene
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

// シーン詳細表示切り替え
// シーン選択

class SceneDetailObserver(val fragment: AutoScoreSceneDetailFragment) : Function1<AutoScoreScene, Unit> {
    override fun invoke(item: AutoScoreScene) {
        fragment.binding.apply {
            // The label named speedText gets the scene's category string, looked up from its
            // resource id; the image gets the scene's icon resource.
            speedText.setText(fragment.getString(item.categoryTextId))
            image.setImageResource(item.iconId)
        }
    }
}
