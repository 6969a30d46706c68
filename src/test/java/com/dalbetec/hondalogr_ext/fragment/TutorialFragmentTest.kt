package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J7: the tutorial, paged to its end with the pager's own button, completed into Auto Score. */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {
    private val store = SettingsStore()

    @After
    fun resetStart() {
        StartFlow.reset()
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
    }

    @Test
    fun theLastPageCompletesTheTutorialIntoAutoScore() {
        runBlocking { StartupRepository().deleteUserInfo() }
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: no login screen.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)

        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val nav = StartFlow.navController(second)
        assertEquals(R.id.tutorial, nav.currentDestination?.id)
        val complete = second.findViewById<View>(R.id.complete_button)
        repeat(3) {
            assertFalse(complete.isEnabled)
            second.findViewById<View>(R.id.pager_right_button).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(complete.isEnabled)

        complete.performClick()
        StartFlow.idle()
        assertTrue(store.getBoolean(PreferenceKey.IS_TUTORIAL))
        assertEquals(R.id.auto_score, nav.currentDestination?.id)
    }
}
