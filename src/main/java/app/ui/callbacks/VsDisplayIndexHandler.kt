/*
 * Forwards each display index to VsDisplayFragment.updateGraphs for the held fragment.
 */
package app.ui.callbacks

class VsDisplayIndexHandler(private val target: VsDisplayFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        VsDisplayFragment.updateGraphs(target, index)
    }
}
