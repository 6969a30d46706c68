/*
 * Callable that, when invoked, records a control-use analytics event for the settings user-change
 * cancel button.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

/**
 * Cancel button click listener
 */
class UserInfoCancelHandler(
    private val fragment: UserInfoFragment,
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_USER_CHANGE_CANCEL_BUTTON)
    }
}
