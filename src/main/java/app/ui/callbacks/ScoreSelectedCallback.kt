/*
 * Turns an Int index into a call that refreshes the G-meter fragment at that index.
 */
package app.ui.callbacks

class ScoreSelectedCallback(private val target: AutoScoreSceneDetailGMeterFragment) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        AutoScoreSceneDetailGMeterFragment.refreshGMeterAt(target, index)
    }
}
