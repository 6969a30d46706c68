/*
 * Click binder for an auto-score scene item: it logs the scene's icon key as a control use, then
 * flips the visibility of that scene's loading icon in the host view model while keeping its
 * enabled flag.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.chart.core.point.ItemBinder
import app.model.scene.AutoScoreScene
import app.model.scene.LoadingIconState

class AutoScoreItemClickListener3(val host: AutoScoreGraphFragment): ItemBinder<Any?> {
    override fun bind(view: View, value: Any?) {
        val scene = value as AutoScoreScene
        Analytics.logControlUse(scene.iconKey)
        /*無効状態でなければ、有効状態はそのままに表示状態を切り替える*/
        host.viewModel.graphLoadingMap[scene]?.let{
            if ((it.value?.icoEnabled != false) == true) {
                // Picks the first LoadingIconState constant with the same icoEnabled and the
                // opposite visible. For example, an enabled, visible state becomes the enabled,
                // hidden constant. A scene with no entry in graphLoadingMap is ignored.
                it.value = it.value!!
                    .let { state -> LoadingIconState.values().first{tmpSt -> (tmpSt.icoEnabled == state.icoEnabled && tmpSt.visible != state.visible)} }
            }
        }
    }
}
