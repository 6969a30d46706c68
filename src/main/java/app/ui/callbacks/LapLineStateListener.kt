package app.ui.callbacks

import android.view.View
import app.map.livedata.StateHolder
import app.chart.LoadCallback

class LapLineStateListener(private val fragment: AutoScoreSceneDetailFragment2) : LoadCallback() {

    override fun onResult(state: StateHolder.SimpleLoadState) {
        // LOADING and DONE both show b and hide d. FAILED swaps them.
        when (state) {
            StateHolder.SimpleLoadState.DONE,
            StateHolder.SimpleLoadState.LOADING -> {
                fragment.binding.b.visibility = View.VISIBLE
                // INVISIBLE keeps d's layout space, so b and d can swap without reflowing.
                fragment.binding.d.visibility = View.INVISIBLE
            }
            StateHolder.SimpleLoadState.FAILED -> {
                fragment.binding.b.visibility = View.INVISIBLE
                fragment.binding.d.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
