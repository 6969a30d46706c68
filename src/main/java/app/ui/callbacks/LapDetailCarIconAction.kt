/*
 * Updates the map's car icons for the given lap index. In dual mode the red and blue sources each
 * update with their own layer and icon id. Otherwise only the single car icon source does. A null
 * source is skipped.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailCarIconAction(private val fragment: LapDetailFragment, private val lapIndex: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.mapFragment.isDualMode) {
            fragment.mapFragment.run {
                redCarIconSource?.apply {
                    updateCarIcon(carIconLayer, lapIndex, this, "car-icon-id-red")
                }
                blueCarIconSource?.apply {
                    updateCarIcon(blueCarIconLayer, lapIndex, this, "car-icon-id-blue")
                }
            }
        } else {
            fragment.mapFragment.run {
                carIconSource?.apply { updateCarIcon(carIconLayer, lapIndex, this, "car-icon-id") }
            }
        }
    }
}
