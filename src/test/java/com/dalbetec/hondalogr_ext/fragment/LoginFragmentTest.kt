/*
 * Checks login from a cold start against a BackendServer with one user, driver1 with PIN 1234.
 * start points ServerRegion's server property at that server, deletes any stored user, and stores
 * consent and tutorial prefs so the start reaches the login screen. logIn types the ID and PIN,
 * submits, then polls the stored user info. The two tests compare that result for the right and
 * the wrong PIN.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The login screen, reached from the splash, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        // ServerRegion reads the server address from this system property; stop clears it along
        // with stopping the server.
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("driver1", "1234")
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        StartFlow.reset()
    }

    private lateinit var second: MainActivity

    /**
     * Returns the stored userId, or null if none appears. Up to 50 rounds each advance the main
     * looper by 100 ms and sleep 20 ms of real time, about 5 s of looper time and 1 s of real
     * time. Polling stops as soon as a user is stored.
     */
    private fun logIn(userId: String, pin: String): String? {
        // The second pass's MainActivity is kept in a field so aWrongPinStoresNoUser can read the
        // login fragment from it afterwards.
        second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.login, StartFlow.navController(second).currentDestination?.id)
        second.findViewById<EditText>(R.id.login_user_id_edit_text).setText(userId)
        second.findViewById<EditText>(R.id.login_pin_edit_text).setText(pin)
        second.findViewById<TextView>(R.id.login_submit_button).performClick()
        var stored: String? = null
        repeat(50) {
            if (stored == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                stored = runBlocking { StartupRepository().getUserInfo()?.userId }
            }
        }
        return stored
    }

    @Test
    fun theRightPinStoresTheUser() {
        assertEquals("driver1", logIn("driver1", "1234"))
    }

    @Test
    fun aWrongPinStoresNoUser() {
        assertNull(logIn("driver1", "9999"))
        // "901": the wrong-PIN message, and the PIN field emptied for another try.
        val login = (second.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        // A wrong PIN must leave the title on the login_001_007_1 message and empty the input1
        // field.
        assertEquals(second.getString(R.string.login_001_007_1), login.binding.titleText.text.toString())
        assertEquals("", login.binding.input1.text.toString())
    }
}
