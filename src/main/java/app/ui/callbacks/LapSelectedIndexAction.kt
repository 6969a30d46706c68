/*
 * Passes a selected index straight to the owner's updateSelection.
 */
package app.ui.callbacks

internal class LapSelectedIndexAction(
    private val owner: LapDetailGraphFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.updateSelection(index)
    }
}
