/*
 * Callback that sends the main activity to its auto score navigation.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.activity.MainActivity

class MainActivityRefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navigateToAutoScore()
    }
}
