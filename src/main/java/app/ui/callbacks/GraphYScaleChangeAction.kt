/*
 * Applies a new Y scale to the left chart and, after a pause, to the right chart, logging the
 * value first.
 */
package app.ui.callbacks

import app.logging.Logger

class GraphYScaleChangeAction(private val owner : AutoScoreSceneDetailGraphFragment) : (Float) -> Unit {
  override fun invoke(scale : Float) {
    Logger.log("change graphYScale $scale")
    val b = owner.binding
    b.leftChart.applyYScale(scale)

    // short pause before the second chart is updated
    Thread.sleep(100)
    // Thread.sleep blocks the calling thread for 100 ms, and binding is read again afterwards
    // rather than reusing b.
    val b2 = owner.binding
    b2.rightChart.applyYScale(scale)
  }
}
