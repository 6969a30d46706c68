/*
 * Calls the user info fragment's change-OK handler, passing the fragment this action was built
 * with.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

class UserInfoAction(val fragment: UserInfoFragment) : Function0<Unit> {
    override fun invoke() {
        UserInfoFragment.handleChangeOkClick(fragment)
    }
}
