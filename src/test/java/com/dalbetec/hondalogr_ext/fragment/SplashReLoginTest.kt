package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.StartupRepository
import app.dialog.NormalDialog
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * "803": a stored user whose access token has expired gets the splash's logout dialog; OK forgets the user and opens the login.
 * A server that can't be reached gets the server error dialog, whose Retry shows the spinner until the answer comes.
 */
@RunWith(RobolectricTestRunner::class)
class SplashReLoginTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        StartFlow.reset()
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("driver1", "1234")
        val startup = StartupRepository()
        runBlocking { startup.setUserInfo(LoginCoroutine(startup, "driver1", "1234")().second!!) }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
    }

    @After
    fun stop() {
        runBlocking { StartupRepository().deleteUserInfo() }
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        SettingsStore().putBoolean(PreferenceKey.IS_TUTORIAL, false)
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        StartFlow.reset()
    }

    private fun splashOf(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SplashFragment

    /** Draws frames and lets time pass until the splash shows a failure dialog other than [old]. */
    private fun failureDialog(activity: MainActivity, old: NormalDialog? = null): NormalDialog? {
        var dialog: NormalDialog? = null
        repeat(100) {
            if (dialog == null || dialog === old) {
                activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                dialog = splashOf(activity).childFragmentManager.findFragmentByTag("FailureDialog") as? NormalDialog
            }
        }
        return dialog
    }

    /** The splash's progress dialog, in whichever of its fragment managers it was shown. */
    private fun spinner(splash: SplashFragment) =
        listOf(splash.childFragmentManager, splash.parentFragmentManager).firstNotNullOfOrNull { it.findFragmentByTag("ProgressDialog") }

    @Test
    fun anExpiredTokenLeadsBackToTheLogin() {
        server.expireTokens("driver1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = failureDialog(activity)
        val splash = splashOf(activity)
        assertEquals(SplashViewModel.SplashState.FAILURE, splash.viewModel.loginState.value)
        assertEquals(ProcessState.FAILURE02, splash.viewModel.loginState.value!!.type)
        val shown = dialog!!.dialog!!
        assertEquals(splash.getString(R.string.splash_001_005), shown.findViewById<TextView>(R.id.message_text).text.toString())

        shown.findViewById<TextView>(R.id.ok_button_text).performClick()
        repeat(50) {
            if (MyApplication.startMode == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
        assertNull(runBlocking { StartupRepository().getUserInfo() })
        assertEquals(R.id.action_splash_to_login, MyApplication.startMode)
    }

    /** With the server down, Retry shows the server error again and no spinner; with it back, Retry goes on to the home screen and leaves none. */
    @Test
    fun aRetryLeavesNoSpinner() {
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        SettingsStore().putBoolean(PreferenceKey.IS_TUTORIAL, true)
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = failureDialog(activity)!!
        val splash = splashOf(activity)
        assertEquals(splash.getString(R.string.splash_001_002), first.dialog!!.findViewById<TextView>(R.id.message_text).text.toString())
        first.dialog!!.findViewById<TextView>(R.id.cancel_button_text).performClick()
        val again = failureDialog(activity, first)!!
        assertNull(spinner(splash))

        // The server is back at the same address; the user signs in to it again.
        server = BackendServer.start(port)
        server.addUser("driver1", "1234")
        val startup = StartupRepository()
        runBlocking { startup.setUserInfo(LoginCoroutine(startup, "driver1", "1234")().second!!) }
        again.dialog!!.findViewById<TextView>(R.id.cancel_button_text).performClick()
        StartFlow.runUntil(activity) { MyApplication.startMode != null }
        assertNull(spinner(splash))
        assertEquals(R.id.auto_score, StartFlow.secondPassDestination(activity))
    }
}
