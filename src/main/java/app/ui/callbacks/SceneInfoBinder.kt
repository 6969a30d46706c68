/*
 * Fills the scene detail header from a scene: its color id paints the label4 background, and its
 * title and subtitle string ids set label1 and label2. requireContext throws if the fragment is
 * detached.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat
import app.model.scene.AutoScoreScene
import kotlin.jvm.internal.Lambda

class SceneInfoBinder(private val fragment: AutoScoreSceneDetailScreen) : Lambda<Unit>(1), Function1<AutoScoreScene, Unit> {

    override fun invoke(item: AutoScoreScene) {
        val context = fragment.requireContext()
        val color = ContextCompat.getColor(context, item.colorId)
        fragment.binding.label4.setBackgroundColor(color)
        fragment.binding.label1.text = fragment.requireContext().getString(item.detailTitleId)
        fragment.binding.label2.text = fragment.requireContext().getString(item.detailSubtitleId)
    }
}
