package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import jp.co.honda.logr2.R

/**
 * Draws one frame of tire friction data. Source values go to the left-hand views and target values
 * to the right-hand views, and both frames are kept in the view model.
 */
class VsTireFrictionBinder(
    val index: Int,
    val fragment: VsModeGMeterFragment,
) : () -> Unit {

    override fun invoke() {
        // Out-of-range indices fall back to the last element
        val imageDrawableIndex = if (index >= fragment.imageDrawableElements.size) { fragment.imageDrawableElements.size - 1 } else { index }
        // An empty list gives a fallback index of -1, so this lookup throws. A negative index
        // throws too.
        val imageDrawableSource = fragment.imageDrawableElements[imageDrawableIndex]
        val vsSourceColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_circle_vs_source_color, null)
        val vsSourceEdgeColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_edge_vs_source_color, null)
        // Each view takes the y, x and z values, then the warning flag, then the fill and edge
        // colors.
        fragment.binding.leftTireCenter.setFriction(
            imageDrawableSource.fyDrawingFL,
            imageDrawableSource.fxDrawingFL,
            imageDrawableSource.fzDrawingFL,
            imageDrawableSource.flagWarningFL,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.leftTireExtra.setFriction(
            imageDrawableSource.fyDrawingFR,
            imageDrawableSource.fxDrawingFR,
            imageDrawableSource.fzDrawingFR,
            imageDrawableSource.flagWarningFR,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.frontLeftTire.setFriction(
            imageDrawableSource.fyDrawingRL,
            imageDrawableSource.fxDrawingRL,
            imageDrawableSource.fzDrawingRL,
            imageDrawableSource.flagWarningRL,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.rearLeftTire.setFriction(
           imageDrawableSource.fyDrawingRR,
           imageDrawableSource.fxDrawingRR,
           imageDrawableSource.fzDrawingRR,
           imageDrawableSource.flagWarningRR,
           vsSourceColor,
           vsSourceEdgeColor
        )

        // Set only after all four source views are drawn. A null view model skips this without
        // error.
        fragment.viewModel?.primaryUnit = imageDrawableSource

        // Clamped apart from the source, since the two lists may differ in length. For example,
        // index 7 with 5 target entries uses entry 4.
        val imageDrawableTargetIndex = if (index >= fragment.targetImageDrawableElements.size) { fragment.targetImageDrawableElements.size - 1 } else { index }
        val imageDrawableTarget = fragment.targetImageDrawableElements[imageDrawableTargetIndex]

        val vsTargetColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_circle_vs_target_color, null)
        val vsTargetEdgeColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_edge_vs_target_color, null)

        fragment.binding.rightTireCenter.setFriction(
            imageDrawableTarget.fyDrawingFL,
            imageDrawableTarget.fxDrawingFL,
            imageDrawableTarget.fzDrawingFL,
            imageDrawableTarget.flagWarningFL,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.rightTireExtra.setFriction(
            imageDrawableTarget.fyDrawingFR,
            imageDrawableTarget.fxDrawingFR,
            imageDrawableTarget.fzDrawingFR,
            imageDrawableTarget.flagWarningFR,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.frontRightTire.setFriction(
            imageDrawableTarget.fyDrawingRL,
            imageDrawableTarget.fxDrawingRL,
            imageDrawableTarget.fzDrawingRL,
            imageDrawableTarget.flagWarningRL,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.rearRightTire.setFriction(
            imageDrawableTarget.fyDrawingRR,
            imageDrawableTarget.fxDrawingRR,
            imageDrawableTarget.fzDrawingRR,
            imageDrawableTarget.flagWarningRR,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.viewModel?.secondaryUnit = imageDrawableTarget
    }
}
