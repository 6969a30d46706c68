/*
 * Orders scenes by sceneOrder, passing the values to compareValues as rhs then lhs, which swaps
 * compare's own argument order.
 */
package app.ui.callbacks

import app.model.scene.AutoScoreScene
import app.map.location.CoroutineUtils

class SceneItemWeightComparator : Comparator<AutoScoreScene> {
    override fun compare(lhs: AutoScoreScene, rhs: AutoScoreScene): Int = CoroutineUtils.compareValues(
        rhs.sceneOrder,
        lhs.sceneOrder
    )
}
