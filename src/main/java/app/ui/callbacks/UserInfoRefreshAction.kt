/*
 * Each invoke runs the user info screen's static completion OK handler on the captured fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment
import kotlin.jvm.internal.Lambda

class UserInfoRefreshAction(private val fragment: UserInfoFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        UserInfoFragment.handleCompleteOkClick(fragment)
    }
}
