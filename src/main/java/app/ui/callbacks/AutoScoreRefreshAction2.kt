/*
 * Wraps the auto score screen's static refresh as a no-argument callback, so each invoke calls it
 * with the captured fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import kotlin.jvm.internal.Lambda

class AutoScoreRefreshAction2(private val fragment: AutoScoreFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        AutoScoreFragment.refresh(fragment)
    }
}
