/*
 * A no-argument callback that runs the companion extension navigateToLocalDataLog on the given
 * LapListFragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToLocalDataLog

// LapListFragment の一覧を読み込み直すラムダ
class LapListRefreshAction6(
    private val fragment: LapListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToLocalDataLog()
    }
}
