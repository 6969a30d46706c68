package app.ui.callbacks

/**
 * Passes the new [index] on to the scene detail graph fragment.
 */
class AutoScoreSceneIndexHandler(private val fragment: AutoScoreSceneDetailGraphFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is passed on as is, with no range check here.
        AutoScoreSceneDetailGraphFragment.dispatchSeek(fragment, index)
    }
}
