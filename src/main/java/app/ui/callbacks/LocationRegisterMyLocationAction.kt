/*
 * Navigates from location registration to the my-location screen. In landscape it first centres
 * the setting screen's guideline, and on page index 1 it saves the map camera. It then logs the
 * screen start and navigates.
 */
package app.ui.callbacks

import android.content.res.Configuration
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.mapbox.maps.MapboxMap
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import app.map.location.CoroutineUtils

class LocationRegisterMyLocationAction(
    private val fragment: LocationRegisterFragment,
    private val map: MapboxMap,
) : () -> Unit {
    /**
     * In landscape the cast requires this fragment's parent to sit inside a SettingFragment,
     * otherwise it throws.
     */
    override fun invoke() {
        // 横画面の場合は設定画面のガイドラインを中央に合わせる
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (fragment.requireParentFragment().parentFragment as SettingFragment).setGuidelineCenter()
        }

        // 状態が1の場合は地図のカメラ状態を保存する
        if (fragment.locationRegisterViewModel.pageIndex == 1) {
            // The camera is saved before navigate is called, while this fragment still holds the
            // map.
            fragment.saveCameraState(map)
        }

        // マイロケーション画面に遷移
        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
        val action = CoroutineUtils.actionLocationRegisterToMyLocation()
        fragment.findNavController().navigate(action)
    }
}
