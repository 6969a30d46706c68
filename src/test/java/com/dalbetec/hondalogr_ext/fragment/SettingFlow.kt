package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Setting tab as a user reaches it: a logged-in user past the onboarding gates, the app
 * started (it opens the tutorial), then the Setting tab tapped.
 */
class SettingFlow {
    val server: BackendServer = BackendServer.start()
    lateinit var activity: MainActivity

    init {
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser(USER, PIN, "Nick", "hello")
    }

    fun openSettingTab(): MainActivity {
        val startup = StartupRepository()
        runBlocking { startup.setUserInfo(LoginCoroutine(startup, USER, PIN)().second!!) }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
        activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.setting_tab_layout).performClick()
        idle()
        return activity
    }

    /** The settings screens' own host, inside SettingFragment. */
    fun settingsNav(): NavController =
        (settingFragment().childFragmentManager.findFragmentById(R.id.setting_fragment_container) as NavHostFragment).navController

    fun settingFragment(): SettingFragment =
        StartFlow.navController(activity).let {
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as SettingFragment
        }

    /** A view of the screen shown in the settings host (the side menu holds rows of the same ids). */
    fun <T : View> view(id: Int): T =
        settingFragment().childFragmentManager.findFragmentById(R.id.setting_fragment_container)!!
            .requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Lets the main looper and the IO threads (server calls, Room) run until [done] or 5 s. */
    fun idle(done: () -> Boolean = { false }) {
        var n = 0
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!done() && n++ < 50)
    }

    fun stop() {
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        runBlocking { StartupRepository().deleteUserInfo() }
        StartFlow.reset()
    }

    companion object {
        const val USER = "driver1"
        const val PIN = "1234"
    }
}
