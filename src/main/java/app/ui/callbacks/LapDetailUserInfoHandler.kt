/*
 * Passes the other-user info from a response, together with the lap the lap-detail view model
 * currently holds, to LapDetailFragment.updateNavigationBar.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailUserInfoHandler constructor(private val fragment: LapDetailFragment) :
    (GetOtherUserInfoResponseData) -> Unit {
    override fun invoke(it: GetOtherUserInfoResponseData) {
        LapDetailFragment.updateNavigationBar(fragment, fragment.lapDetailViewModel.currentLap.value, it)
    }
}
