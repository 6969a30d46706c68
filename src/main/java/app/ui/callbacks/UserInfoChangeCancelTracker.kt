/*
 * Logs a control-use event for the user info change cancel button on each call and does nothing
 * else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

class UserInfoChangeCancelTracker(private val fragment: UserInfoFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_USER_CHANGE_CANCEL_BUTTON)
    }
}
