/*
 * Switches two panels of the scene detail fragment by load state: Progress and Complete show the
 * left panel and hide the right, Failed does the reverse, and any other state leaves both as they
 * are.
 */
package app.ui.callbacks

import android.view.View
import app.map.livedata.StateHolder
import app.chart.LoadCallback

class LapLineStateListener(private val fragment: AutoScoreSceneDetailFragment2) : LoadCallback() {

    override fun onResult(state: StateHolder.SimpleLoadState) {
        // Progress and Complete both show b and hide d. Failed swaps them.
        when (state) {
            StateHolder.SimpleLoadState.Complete,
            StateHolder.SimpleLoadState.Progress -> {
                fragment.binding.panelLeft.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden panel's space in the layout, so
                // switching does not shift the other panel.
                fragment.binding.panelRight.visibility = View.INVISIBLE
            }
            StateHolder.SimpleLoadState.Failed -> {
                fragment.binding.panelLeft.visibility = View.INVISIBLE
                fragment.binding.panelRight.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
