/*
 * When invoked, calls the navigateToReLogin extension from LapListFragment's companion on the
 * given fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToReLogin

class LapListOpenAction(
    private val fragment: LapListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToReLogin()
    }
}
