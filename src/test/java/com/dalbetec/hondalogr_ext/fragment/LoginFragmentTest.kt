package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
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

/** J5: the login screen, reached from the splash, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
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

    private fun logIn(userId: String, pin: String, second: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())): String? {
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
    }

    @Test
    fun aReLoginDeletesTheStoredUserFirst() {
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals("driver1", logIn("driver1", "1234", second))
        // What a screen does on an 803 reply.
        StartFlow.navController(second).navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
        StartFlow.runUntil(second) { runBlocking { StartupRepository().getUserInfo() } == null }
        assertNull(runBlocking { StartupRepository().getUserInfo() })
        assertEquals(R.id.login, StartFlow.navController(second).currentDestination?.id)
    }
}
