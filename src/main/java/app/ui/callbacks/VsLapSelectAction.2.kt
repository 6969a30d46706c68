/*
 * Access-error action for lap selection; it sends the user back to the data log through the
 * fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectAccessErrorAction(val fragment: VsLapSelectFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToDataLog()
    }
}
