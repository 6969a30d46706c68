/*
 * Watches the splash process state and moves to the next screen only on SUCCESS; every other
 * state, null included, is ignored.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SplashFragment
import kotlin.jvm.internal.Lambda

class SplashStateObserver(private val fragment: SplashFragment) : Lambda<Unit>(1),
    Function1<ProcessState?, Unit> {
    override fun invoke(p1: ProcessState?) {
        val state: ProcessState? = p1
        when (state) {
            ProcessState.SUCCESS -> {
                fragment.navigateToNext()
            }

            else -> Unit
        }
    }
}
