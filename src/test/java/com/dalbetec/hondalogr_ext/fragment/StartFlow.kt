package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import jp.co.honda.logr2.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start as the host runs it: the splash's first pass, then the restarted MainActivity. */
object StartFlow {

    /** Back to a first launch: the splash's static start state is cleared. */
    fun reset() {
        MyApplication.startMode = null
        MyApplication.splashState = null
        MyApplication.splashTheme = R.style.Theme_Splash
    }

    fun startAndWaitForSplash(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Logo delay, fade-in and the half second after it; the frames drive the animation. The
        // stored user is read on a background thread, so real time passes too.
        var frames = 0
        while (MyApplication.startMode == null && frames++ < 100) {
            controller.get().window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return controller.get()
    }

    fun secondPass(first: MainActivity): MainActivity {
        val restart = shadowOf(first).nextStartedActivity
        val second = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return second
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    fun secondPassDestination(first: MainActivity): Int? = navController(secondPass(first)).currentDestination?.id
}
