/*
 * Moves from location registration to the my-location screen. In landscape it first calls
 * setGuidelineCenter on the enclosing SettingFragment. On page index 1 it saves the map camera. It
 * then logs the screen start and navigates with the generated action.
 */
package app.ui.callbacks

import android.content.res.Configuration
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import com.mapbox.maps.MapboxMap
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import app.map.location.CoroutineUtils

class LocationRegisterMyLocationAction2(
    private val fragment: LocationRegisterFragment,
    private val mapboxMap: MapboxMap
) : () -> Unit {
    override fun invoke() {
        // In landscape, requireParentFragment().parentFragment must be a SettingFragment, or the
        // cast throws.
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val settingFragment =
                fragment.requireParentFragment().parentFragment as SettingFragment
            settingFragment.setGuidelineCenter()
        }

        // Only page index 1 saves the camera. Every other index skips the save.
        if (fragment.locationRegisterViewModel.pageIndex == 1) {
            fragment.saveCameraState(mapboxMap)
        }

        // The screen start is logged before navigating, so it is recorded even if navigation
        // throws.
        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)

        val action = CoroutineUtils.actionLocationRegisterToMyLocation()
        // findNavController walks up from this fragment to the nearest NavHostFragment and throws
        // IllegalStateException if there is none.
        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
