package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.HelpUrls
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.Country
import app.model.PreferenceKey
import app.model.ServerRegion
import app.model.UnitVariation
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start as the host runs it: the splash's first pass, then the restarted MainActivity. */
object StartFlow {

    /** The backend of the starts whose test points the app at no server of its own. */
    private val backend by lazy { BackendServer.start() }

    /** Back to a first launch: the splash's static start state, the region a country set, the area and the server the app was pointed at are cleared. */
    fun reset() {
        MyApplication.startMode = null
        MyApplication.splashState = null
        MyApplication.splashTheme = R.style.Theme_Splash
        val store = SettingsStore()
        store.putInt(PreferenceKey.VARIATION, 0)
        store.putBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION, false)
        store.putBoolean(PreferenceKey.IS_TURKEY_REGION, false)
        store.putInt(PreferenceKey.COUNTRY, -1)
        // As the process starts; the API reads the region from here before any MainActivity sets it.
        HelpUrls.currentVariation = UnitVariation.VARIATION_01
        HelpUrls.currentRegion = Country.JAPAN
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    /**
     * MainActivity as the launcher starts it. The app calls no host its code names: a test that
     * points it at no server of its own has stored no user (logging in needs one), so it starts as
     * a fresh install on the backend stand-in, without a user an earlier test left.
     */
    fun launch(): MainActivity {
        if (System.getProperty(ServerRegion.SERVER_PROPERTY) == null) {
            System.setProperty(ServerRegion.SERVER_PROPERTY, backend.baseUrl)
            runBlocking { StartupRepository().deleteUserInfo() }
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun startAndWaitForSplash(): MainActivity {
        val activity = launch()
        // Logo delay, fade-in and the half second after it; the frames drive the animation.
        runUntil(activity) { MyApplication.startMode != null }
        return activity
    }

    /** Draws frames and lets main-looper and real time pass (the stored user is read on a background thread). */
    fun runUntil(activity: MainActivity, done: () -> Boolean) {
        var frames = 0
        while (!done() && frames++ < 100) {
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The controller of the last [secondPass]'s activity, to recreate it as a rotation does. */
    lateinit var controller: ActivityController<MainActivity>

    fun secondPass(first: MainActivity): MainActivity {
        val restart = shadowOf(first).nextStartedActivity
        controller = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val second = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        return second
    }

    /** A first launch: no terms agreed, so the restarted MainActivity shows the country screen. */
    fun toCountryScreen(): MainActivity {
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "")
        return secondPass(startAndWaitForSplash())
    }

    /** Opens the country picker, turns its wheel to [label] as a user's drag would, and confirms it. */
    fun pickCountry(activity: MainActivity, label: String) {
        activity.findViewById<View>(R.id.select_country_button).performClick()
        idle()
        val dialog = (navHost(activity).childFragmentManager.findFragmentByTag("CountrySelectTag") as DialogFragment).requireDialog()
        val picker = dialog.findViewById<NumberPicker>(R.id.number_picker)
        val index = picker.displayedValues.indexOf(label)
        // Dragging the wheel up moves to the next item, and the picker reports each step to its listener.
        repeat(2000) { if (picker.value < index) picker.scrollBy(0, -10) }
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun navHost(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    fun navController(activity: MainActivity): NavController = navHost(activity).navController

    fun secondPassDestination(first: MainActivity): Int? = navController(secondPass(first)).currentDestination?.id
}
