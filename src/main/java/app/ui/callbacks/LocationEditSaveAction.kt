/*
 * Logs the my-location setting screen start, then asks the setting view model to delete the
 * location that has the fragment's uuid.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment

internal class LocationEditSaveAction(
    private val fragment: LocationEditFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
        fragment.settingViewModel.deleteMyLocation(fragment.uuid)
    }
}
