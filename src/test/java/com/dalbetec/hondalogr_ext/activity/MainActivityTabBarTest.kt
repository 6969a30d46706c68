/*
 * Checks that each tab in the bottom bar opens its screen and then shows itself selected. The test
 * seeds the shared settings store so startup passes every onboarding gate and lands on Auto Score.
 * It then launches through StartFlow and taps each tab in turn, idling the looper before checking
 * the navigation destination. The @After method resets StartFlow and clears the tutorial flag so
 * the next test starts from the usual first run.
 */
package com.dalbetec.hondalogr_ext.activity

import android.view.View
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.fragment.StartFlow
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tab bar: from Auto Score, the home once set up, each tab opens its tab's screen and shows itself selected. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTabBarTest {
    /**
     * The store is written before launch so startup reads these values, and it is written again in
     * resetStart.
     */
    private val store = SettingsStore()

    @After
    fun resetStart() {
        // This runs after every test, whether it passed or failed.
        StartFlow.reset()
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
    }

    @Test
    fun theTabsOpenDataLogMovieSettingAndAutoScore() {
        // runBlocking makes the user info deletion finish before the activity starts.
        runBlocking { StartupRepository().deleteUserInfo() }
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        // With these four values set, startup skips the agreement, consent, USB and tutorial
        // screens.
        store.putBoolean(PreferenceKey.IS_TUTORIAL, true)
        // A region without a server: no login, no server calls.
        store.putInt(PreferenceKey.VARIATION, 2)

        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val nav = StartFlow.navController(activity)
        // Auto Score is the home screen, so it is the first destination once onboarding is done.
        assertEquals(R.id.auto_score, nav.currentDestination?.id)
        for ((tab, screen) in listOf(
            R.id.data_log_tab_layout to R.id.data_Log,
            R.id.movie_tab_layout to R.id.movie_list,
            R.id.setting_tab_layout to R.id.setting,
            R.id.auto_score_tab_layout to R.id.auto_score,
        )) {
            activity.findViewById<View>(tab).performClick()
            // Idling lets the click's navigation run before the destination is read.
            StartFlow.idle()
            assertEquals(screen, nav.currentDestination?.id)
            // A disabled tab is the selected one. The last pair taps Auto Score, which shows the
            // bar can lead back to the home tab.
            assertFalse(activity.findViewById<View>(tab).isEnabled)
        }
    }
}
