/*
 * When invoked, draws the item at the stored index onto the four tire views at the stored size and
 * makes it the view model's data source.
 */
package app.ui.callbacks

import app.lap.model.OutputData
import kotlin.jvm.internal.Lambda

class SceneRowBinder(
    private val index: Int,
    private val owner: AutoScoreSceneDetailFragment2,
    private val width: Int,
    private val height: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // An index past the end falls back to the last item, so index 7 with 5 items uses item 4;
        // an empty list throws.
        val item = (if (index < owner.items.size) owner.items[index] else owner.items.last()) as OutputData
        owner.binding.apply {
            tireRearLeft.update(item.fyDrawingFL, item.fxDrawingFL, item.fzDrawingFL, item.flagWarningFL, width, height)
            tireRearRight.update(item.fyDrawingFR, item.fxDrawingFR, item.fzDrawingFR, item.flagWarningFR, width, height)
            tireFrontLeft.update(item.fyDrawingRL, item.fxDrawingRL, item.fzDrawingRL, item.flagWarningRL, width, height)
            tireFrontRight.update(item.fyDrawingRR, item.fxDrawingRR, item.fzDrawingRR, item.flagWarningRR, width, height)
            owner.viewModel?.dataSource = item
        }
    }
}
