/*
 * A zero-argument callback that calls refreshScene on the scene detail fragment it was built with.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class SceneDetailRefreshAction(
    private val fragment: AutoScoreSceneDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshScene()
    }
}
