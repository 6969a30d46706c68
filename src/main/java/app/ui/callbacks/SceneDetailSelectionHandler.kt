/*
 * Forwards a selected index from the scene detail view to the fragment's static update helper.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class SceneDetailSelectionHandler(private val fragment: AutoScoreSceneDetailFragment) :
    Function1<Int, Unit?> {
    override fun invoke(index: Int) {
        AutoScoreSceneDetailFragment.updateSelectedIndex(fragment, index)
    }
}
