package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.TextView
import app.datalog.repository.StartupRepository
import app.dialog.NormalDialog
import app.lap.model.UserInfoData
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import jp.co.honda.logr2.R
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** J1: the splash picks the next screen in the code's order and restarts MainActivity into it. */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Before
    fun noStoredUser() {
        // The database outlives each test's application, so a user another test stored is removed.
        runBlocking { StartupRepository().deleteUserInfo() }
    }

    @After
    fun resetStart() {
        StartFlow.reset()
    }

    @Test
    fun freshInstallGoesToTheCountryScreen() {
        // The preferences file is held by SettingsStore for the whole run, so each test sets the
        // gates it depends on.
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "")
        val first = StartFlow.startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_terms_select_country, MyApplication.startMode)
        assertEquals(R.id.terms_select_country, StartFlow.secondPassDestination(first))
    }

    @Test
    fun agreedTermsWithoutConsentGoToTheConsentScreen() {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, false)
        val first = StartFlow.startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_personal_info_consent, MyApplication.startMode)
        assertEquals(R.id.personal_info_consent, StartFlow.secondPassDestination(first))
    }

    @Test
    fun anExpiredTokenAsksToLogInAgainAndDeletesTheUser() {
        val server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        try {
            SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
            SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
            server.addUser("driver1", "1234")
            // A token the server no longer knows: its GET setting answers 803.
            runBlocking { StartupRepository().setUserInfo(UserInfoData("driver1", "expired", Date())) }
            val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val splash = StartFlow.navHost(first).childFragmentManager.fragments.first()
            var dialog: NormalDialog? = null
            StartFlow.runUntil(first) { (splash.childFragmentManager.findFragmentByTag("FailureDialog") as? NormalDialog).also { dialog = it } != null }
            val shown = dialog!!.requireDialog()
            assertEquals("Your session has expired. Please log in again.", shown.findViewById<TextView>(R.id.message_text).text.toString())

            shown.findViewById<View>(R.id.ok_button_text).performClick()
            StartFlow.runUntil(first) { MyApplication.startMode != null }
            assertNull(runBlocking { StartupRepository().getUserInfo() })
            assertEquals(R.id.login, StartFlow.secondPassDestination(first))
        } finally {
            server.stop()
            System.clearProperty(ServerRegion.SERVER_PROPERTY)
        }
    }

    @Test
    fun anOlderAgreementGoesBackToTheTerms() {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.20")
        SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        StartFlow.startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_terms_select_country, MyApplication.startMode)
    }
}
