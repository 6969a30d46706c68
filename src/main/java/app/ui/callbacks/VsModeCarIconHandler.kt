/*
 * Moves the VS mode map's car icons for a given position index. The red icon follows the source
 * route points and the blue icon follows the target route, and a missing route is passed as an
 * empty list. An icon that getPointPair flags as not drawable stays where it is.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

/**
 * Car icon reposition handler
 */
class VsModeCarIconHandler(
    private val fragment: VsModeFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // (draw flag, current point, next point)
        val nowIcon = fragment.getPointPair(
            position,
            fragment.vsModeViewModel.getRoutePoints().source ?: listOf()
        )

        nowIcon.takeIf { it.first }?.run {
            fragment.mapFragment.moveRedCarIcon(
                second!!,
                third!!
            )
        }
        val nextIcon = fragment.getPointPair(
            position,
            fragment.vsModeViewModel.getRoutePoints().target ?: listOf()
        )

        nextIcon.takeIf { it.first }?.run {
            fragment.mapFragment.moveBlueCarIcon(
                second!!,
                third!!
            )
        }
    }
}
