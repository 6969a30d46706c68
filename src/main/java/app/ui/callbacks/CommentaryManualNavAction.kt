/*
 * Logs the manual screen's start, then navigates from the commentary fragment to the manual screen
 * with the fragment's fqaUrl, using whichever of two global actions the current navigation graph
 * defines.
 */
package app.ui.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.fragment.CommentaryFragment
import jp.co.honda.logr2.R

class CommentaryManualNavAction(private val fragment: CommentaryFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
        if (NavHostFragment.findNavController(fragment).graph.getAction(R.id.action_global_to_manual) != null) {
            NavHostFragment.findNavController(fragment).navigate(
                CoroutineUtils.actionGlobalToManual(
                    fragment.fqaUrl
                )
            )
            // Stops here so a graph that defines both actions navigates only once; if neither
            // exists, only the log call runs.
            return
        }
        if (NavHostFragment.findNavController(fragment).graph.getAction(R.id.action_global_manual) != null) {
            NavHostFragment.findNavController(fragment).navigate(
                CoroutineUtils.actionGlobalManual(
                    fragment.fqaUrl
                )
            )
        }
    }
}
