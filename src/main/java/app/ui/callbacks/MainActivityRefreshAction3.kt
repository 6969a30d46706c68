/*
 * Refresh callback that sends the main activity to its settings screen.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.activity.MainActivity

internal class MainActivityRefreshAction3(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navigateToSettings()
    }
}
