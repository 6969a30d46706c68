/*
 * Logs use of the location registration's authentication-failed OK button, then has the fragment
 * open location settings with the supplied intent.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment

class LocationAuthFailedOkAction(private val fragment: LocationRegisterFragment, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_OK)
        fragment.openLocationSettings(intent)
    }
}
