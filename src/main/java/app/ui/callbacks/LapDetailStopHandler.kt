/*
 * Stops lap detail playback by setting timerState to Stop, logs the start of the lap list screen,
 * then navigates up from the fragment; the state change and the log both happen before navigation.
 */
package app.ui.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailStopHandler(
    private val fragment: LapDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lapDetailViewModel.timerState.value = PlaybackState.Stop
        Analytics.logScreenStart(ScreenId.LAP_LIST)
        // Calls navigateUp() on the nav controller.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
