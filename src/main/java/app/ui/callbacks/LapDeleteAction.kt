/*
 * Applies a lap's detail to the capture fragment, falling back to the last lap when the index is
 * past the end of the list.
 */
package app.ui.callbacks

import app.lap.model.OutputData

class LapDeleteAction(private val owner : DataCaptureFragment, private val index : Int, private val lapList : List<OutputData>) : () -> Unit {
  override fun invoke() {
    try {
      // With 3 laps and index 5, the last lap (index 2) is used. An empty list makes last() throw,
      // and a negative index makes the lookup throw; the catch below swallows both.
      DataCaptureFragment.applyLapDetail(owner, if (index < lapList.size) lapList[index] else lapList.last())
    } catch (e : Exception) {
      // failures while applying the lap are ignored
    }
  }
}
