/*
 * Each invoke calls the versus lap selection screen's static refresh with the captured fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment
import kotlin.jvm.internal.Lambda

class VsLapSelectRefreshAction(private val fragment: VsLapSelectFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        VsLapSelectFragment.refresh(fragment)
    }
}
