package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import jp.co.honda.logr2.R
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        MyApplication.startMode = null
        MyApplication.splashState = null
        MyApplication.splashTheme = R.style.Theme_Splash
    }

    private fun startAndWaitForSplash(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Logo delay, fade-in and the half second after it; the frames drive the animation. The
        // stored user is read on a background thread, so real time passes too.
        var frames = 0
        while (MyApplication.startMode == null && frames++ < 100) {
            controller.get().window.decorView.draw(android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return controller.get()
    }

    private fun secondPassDestination(first: MainActivity): Int? {
        val restart = shadowOf(first).nextStartedActivity
        val second = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = second.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    @Test
    fun freshInstallGoesToTheCountryScreen() {
        // The preferences file is held by SettingsStore for the whole run, so each test sets the
        // gates it depends on.
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "")
        val first = startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_terms_select_country, MyApplication.startMode)
        assertEquals(R.id.terms_select_country, secondPassDestination(first))
    }

    @Test
    fun agreedTermsWithoutConsentGoToTheConsentScreen() {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, false)
        val first = startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_personal_info_consent, MyApplication.startMode)
        assertEquals(R.id.personal_info_consent, secondPassDestination(first))
    }

    @Test
    fun anOlderAgreementGoesBackToTheTerms() {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.20")
        SettingsStore().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        startAndWaitForSplash()
        assertEquals(R.id.action_splash_to_terms_select_country, MyApplication.startMode)
    }
}
