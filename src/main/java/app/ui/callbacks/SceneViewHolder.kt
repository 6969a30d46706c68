/*
 * List item holder that shows a scene's icon and keeps it in step with that scene's loading
 * LiveData, taken from the view model's graphLoadingMap.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.chart.ItemViewHolder
import app.model.scene.AutoScoreScene
import jp.co.honda.logr2.R

class SceneViewHolder(
        itemView: View,
        private val adapter: AutoScoreGraphFragment
) : ItemViewHolder<AutoScoreScene>(itemView) {

    val sceneIcon: ImageView = itemView.findViewById(R.id.five_scene_ico)

    /**
     * Removes the observer added by the previous bind; null while nothing is observed.
     */
    private var unbind: (() -> Unit)? = null

    override fun bind(item: AutoScoreScene, position: Int) {
        // A recycled holder must first drop its previous item's observer, or that observer stays
        // registered alongside the new one.
        unbind?.invoke()
        unbind = null
        // A scene with no map entry leaves the icon unchanged and registers no observer.
        adapter.viewModel.graphLoadingMap[item]?.apply {
            sceneIcon.setImageResource(
                    if (value?.icoViewEnabled == true) item.iconId else item.iconSelectedId
            )
            val observer = Observer(ButtonStateBinder(this@SceneViewHolder, item))
            this.observe(adapter.mainActivity, observer)
            val data = this
            unbind = { data.removeObserver(observer) }
        }
    }

}
