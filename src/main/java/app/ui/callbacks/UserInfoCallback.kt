/*
 * Exposes UserInfoFragment.handleCompleteOkClick for the held fragment as a no-argument callback.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

class UserInfoCallback(private val fragment: UserInfoFragment) : () -> Unit {

    override fun invoke() {
        UserInfoFragment.handleCompleteOkClick(fragment)
    }

}
