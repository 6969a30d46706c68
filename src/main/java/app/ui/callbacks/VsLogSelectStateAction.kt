/*
 * Updates the log-select screen for each ProcessState the view model reports. Ordinals 1 to 3 set
 * the three buttons, the two lists, the message and the progress view directly, while 4 and 5 hand
 * off to the fragment's failure and cancel handlers. Every handled branch ends by calling
 * vsLogViewModel.refreshState().
 */
package app.ui.callbacks

import android.view.View
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment
import jp.co.honda.logr2.R

class VsLogSelectStateAction(
    val fragment: VsLogSelectFragment
) : (ProcessState?) -> Unit {

    // Branches follow the ordinals of ProcessState
    override fun invoke(state: ProcessState?) {
        // A null state gives a null ordinal, and ordinal 0 or any above 5 matches no branch, so
        // the screen is left as it is and refreshState is not called.
        when (state?.ordinal) {
            // While in state 1, all buttons are disabled and only the progress view shows.
            1 -> {
                fragment.binding.sourceButton.isEnabled = false
                fragment.binding.targetButton.isEnabled = false
                fragment.binding.nextButton.isEnabled = false
                fragment.binding.sourceList.visibility = View.GONE
                fragment.binding.targetList.visibility = View.GONE
                fragment.binding.messageText.visibility = View.GONE
                fragment.binding.progressView.visibility = View.VISIBLE
                fragment.vsLogViewModel.refreshState()
            }
            2 -> {
                fragment.binding.sourceButton.isEnabled = true
                fragment.binding.targetButton.isEnabled = true
                fragment.binding.nextButton.isEnabled = true
                fragment.binding.sourceList.visibility = View.VISIBLE
                fragment.binding.targetList.visibility = View.VISIBLE
                fragment.binding.messageText.visibility = View.GONE
                fragment.binding.progressView.visibility = View.GONE
                fragment.showLogLists()
                fragment.vsLogViewModel.refreshState()
            }
            // State 3 enables the buttons but hides both lists, showing the message text set from
            // a string resource before showNoLogMessage runs.
            3 -> {
                fragment.binding.sourceButton.isEnabled = true
                fragment.binding.targetButton.isEnabled = true
                fragment.binding.nextButton.isEnabled = true
                fragment.binding.sourceList.visibility = View.GONE
                fragment.binding.targetList.visibility = View.GONE
                fragment.binding.messageText.visibility = View.VISIBLE
                fragment.binding.progressView.visibility = View.GONE
                fragment.binding.messageText.text = fragment.getString(R.string.vsSelect_003_001_1)
                fragment.showNoLogMessage()
                fragment.vsLogViewModel.refreshState()
            }
            4 -> {
                fragment.onLoadFailed()
                fragment.vsLogViewModel.refreshState()
            }
            5 -> {
                fragment.onLoadCanceled()
                fragment.vsLogViewModel.refreshState()
            }
        }
    }
}
