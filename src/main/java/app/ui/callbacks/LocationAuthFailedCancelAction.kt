/*
 * Cancel handler for the location registration authentication-failed dialog; it only records the
 * tap in analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class LocationAuthFailedCancelAction() : Function0<Unit> {
   override fun invoke() {
       Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_CANCEL)
   }

   companion object {
       @JvmField
       val INSTANCE = LocationAuthFailedCancelAction()
   }
}
