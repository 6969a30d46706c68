/*
 * On a new record index, this queues a graph update on sourceThrottle and a tire friction bind on
 * targetThrottle, each only when its inputs are ready.
 */
package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import jp.co.honda.logr2.R

class VsModeChangeObserver(
    private val sceneVM: VsModeGMeterFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // With no view model the limit is 0, so only an index of 0 or below passes; source and
        // target are then null, so nothing is queued.
        if (index <= (sceneVM.viewModel?.getMaxRecordCount() ?: 0)) {
            val source = sceneVM.viewModel?.recordPair?.value?.source
            val target = sceneVM.viewModel?.recordPair?.value?.target
            if (!source.isNullOrEmpty() && !target.isNullOrEmpty()) {
                val colorSrc = ResourcesCompat.getColor(
                    sceneVM.mainActivity.resources, R.color.vs_mode_source, null
                )
                val colorTgt = ResourcesCompat.getColor(
                    sceneVM.mainActivity.resources, R.color.vs_mode_target, null
                )
                sceneVM.sourceThrottle.enqueue(VsLogGraphUpdateAction(index, source, target, sceneVM, colorSrc, colorTgt))
            }
        }
        // The friction bind needs both point lists non-empty and does not depend on the index
        // check above.
        if (sceneVM.sourcePoints.size != 0 && sceneVM.targetPoints.size != 0) {
            sceneVM.targetThrottle.enqueue(VsTireFrictionBinder(index, sceneVM))
        }
    }
}
