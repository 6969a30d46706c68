package app.ui.callbacks

import app.model.scene.AutoScoreScene

/**
 * Orders scenes by sceneOrder, passing rhs first, the reverse of the usual argument order.
 */
class SceneItemWeightComparator<T> : Comparator<AutoScoreScene> {
    override fun compare(lhs: AutoScoreScene, rhs: AutoScoreScene): Int = e.f.f.t0.b0.f0.K(
        rhs.sceneOrder,
        lhs.sceneOrder
    )
}
