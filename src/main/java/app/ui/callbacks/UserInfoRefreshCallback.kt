/*
 * When invoked, this runs UserInfoFragment's handleChangeOkClick on the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

class UserInfoRefreshCallback(val fragment: UserInfoFragment) : Function0<Unit> {
    override fun invoke() {
        UserInfoFragment.handleChangeOkClick(fragment)
    }
}
