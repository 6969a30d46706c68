/*
 * Any list emission redraws the graph, and the list contents are ignored.
 */
package app.ui.callbacks

class LapDetailGraphRefreshHandler(private val target: LapDetailGraphFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        target.updateGraph()
    }
}
