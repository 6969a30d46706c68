/*
 * Handles the lap list's data log button by ending any selection, logging the data log screen
 * start, then leaving the lap list by one of two routes.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.endSelection
import jp.co.honda.logr2.R
import kotlin.jvm.internal.Lambda

/**
 * DATA_LOG ボタンの押下処理（navigate/navigateUp）
 */
class LapListDataLogAction(private val fragment: LapListFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.endSelection()
        Analytics.logScreenStart(ScreenId.DATA_LOG)
        // Coming from the map, it opens the data log destination with isLocal false; otherwise it
        // navigates up to the previous screen.
        if (fragment.isReturnFromMap) {
            val args = Bundle().apply {
                putBoolean("isLocal", false)
            }
            NavHostFragment.findNavController(fragment).navigate(R.id.data_Log, args)
        } else {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
