/*
 * Stateless OK handler for the notice that no location is registered; it only logs analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object SettingMyLocationNotRegisteredClick : () -> Unit {
  override fun invoke() = Analytics.logControlUse(UiElementId.SETTING_MY_LOCATION_NOT_REGISTERED_OK)
}
