/*
 * Callback that, when invoked, sends the list fragment to the local data log through
 * navigateToLocalDataLog.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToLocalDataLog

class LapListRefreshAction2 constructor(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToLocalDataLog()
    }

}
