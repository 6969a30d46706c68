/*
 * Ignores the updated items and asks the owner to redraw its graph.
 */
package app.ui.callbacks

internal class LapListUpdatedAction(
    private val owner: LapDetailGraphFragment
) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        owner.updateGraph()
    }
}
