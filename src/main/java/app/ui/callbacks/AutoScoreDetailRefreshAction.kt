/*
 * A no-argument callback that, when invoked, hands its fragment to that fragment class's
 * dispatcher.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class AutoScoreDetailRefreshAction(val fragment: AutoScoreSceneDetailFragment): ()->Unit{
    override fun invoke() {
        AutoScoreSceneDetailFragment.dispatcher(fragment)
    }
}
