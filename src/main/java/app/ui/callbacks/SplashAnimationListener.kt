/*
 * Makes the splash icon visible when its animation starts, and posts navigation to the main thread
 * after the animation ends.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import com.dalbetec.hondalogr_ext.fragment.SplashFragment

class SplashAnimationListener(private val fragment: SplashFragment) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        // Navigation runs 500 ms after the end on the main looper, whatever thread delivered the
        // callback.
        Handler(Looper.getMainLooper()).postDelayed(
            SplashNavigationRunnable(fragment),
            500L,
        )
    }

    override fun onAnimationStart(animation: Animation?) {
        fragment.binding.icon.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
