package app.ui.callbacks

class LapDetailGraphRefreshHandler(private val target: LapDetailGraphFragment) : (List<Pair<Int, Int>>) -> Unit {
    override fun invoke(list: List<Pair<Int, Int>>) {
        // The list is not read; it only triggers a redraw from the fragment's state.
        target.updateGraph()
    }
}
