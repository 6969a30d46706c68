/*
 * Adapts the fragment's navigateToDataLogAfterDelete extension into a no-argument function, so it
 * can be passed as a plain callback.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToDataLogAfterDelete

class LapListFragmentCallback(private val fragment: LapListFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToDataLogAfterDelete()
    }

}
