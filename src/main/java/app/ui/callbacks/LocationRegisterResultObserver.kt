/*
 * Observes the location-register result and acts only on SUCCESS while the setting request is
 * REGISTER_MY_LOCATION, switching to the my-location screen. Every other state, null included, is
 * ignored.
 */
package app.ui.callbacks

import android.content.res.Configuration
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.map.location.CoroutineUtils
import app.model.ProcessState
import app.model.SettingItem
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

//位置登録結果観測
    class LocationRegisterResultObserver(val fragment: LocationRegisterFragment) : Function1<ProcessState?, Unit> {
        override fun invoke(processState: ProcessState?) {
            when(processState) {
                ProcessState.SUCCESS -> {
                    //自宅登録メニュー
                    if(fragment.settingViewModel.requestType == SettingItem.REGISTER_MY_LOCATION) {
                        // In landscape the parent of the parent fragment must be a
                        // SettingFragment, otherwise the cast throws before any navigation
                        // happens.
                        if(fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            (fragment.requireParentFragment().parentFragment as SettingFragment).setGuidelineCenter()
                        }
                        //自宅登録メニューに切替
                        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
                        // Screen start is logged before navigating, so the log entry precedes the
                        // screen change.
                        val action = CoroutineUtils.actionLocationRegisterToMyLocation()
                        fragment.findNavController().navigate(action)
                    }
                }
                else ->{}
            }
        }
    }
