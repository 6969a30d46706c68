/*
 * Handles acknowledgment of a failed location-registration authentication. It logs use of the OK
 * control to analytics, then has the fragment open location settings with the given intent.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment

class LocationAuthFailedHandler(private val fragment: LocationRegisterFragment, private val intent:Intent) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_OK)
        fragment.openLocationSettings(intent)
    }
}
