/*
 * Starts an immediate in-app update when a fetched AppUpdateInfo reports one is available and
 * allowed, launching the flow from the splash fragment's activity and then setting that fragment's
 * updateStarted flag.
 */
package app.ui.callbacks

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.dalbetec.hondalogr_ext.fragment.SplashFragment

class AppUpdateListener(private val updateManager: AppUpdateManager, private val fragment: SplashFragment) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // 2: update available, 1: immediate update type
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            val options = AppUpdateOptions.defaultOptions(1)
            // requireActivity throws if the fragment is detached, so the flag below stays unset.
            updateManager.startUpdateFlow(appUpdateInfo, fragment.requireActivity(), options)
            fragment.updateStarted = true
        }
    }
}
