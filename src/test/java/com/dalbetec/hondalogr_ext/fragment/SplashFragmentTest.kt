package com.dalbetec.hondalogr_ext.fragment

import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.app.MyApplication
import jp.co.honda.logr2.R
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash picks the next screen in the code's order and restarts MainActivity into it. */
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
    fun anOlderAgreementGoesBackToTheTerms() {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.20")
        SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        StartFlow.startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_terms_select_country, MyApplication.startMode)
    }
}
