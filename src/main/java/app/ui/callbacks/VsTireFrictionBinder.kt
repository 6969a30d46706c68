/*
 * Draws the tire-friction tips for one sample index of two point series side by side. The index
 * picks a point from sourcePoints for the four left-hand views and from targetPoints for the four
 * right-hand views, each side drawn in its own pair of fill and edge colors. Each chosen point is
 * then stored on the view model as primaryUnit or secondaryUnit.
 */
package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import jp.co.honda.logr2.R

class VsTireFrictionBinder(
    val index: Int,
    val fragment: VsModeGMeterFragment,
) : () -> Unit {

    override fun invoke() {
        // Out-of-range indices fall back to the last element
        val imageDrawableIndex = if (index >= fragment.sourcePoints.size) { fragment.sourcePoints.size - 1 } else { index }
        val imageDrawableSource = fragment.sourcePoints[imageDrawableIndex]
        // Colors are resolved from the activity's resources with no theme, once per call, and
        // shared by all four source views.
        val vsSourceColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_circle_vs_source_color, null)
        val vsSourceEdgeColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_edge_vs_source_color, null)
        // Each updateTip call takes one corner's Fy, Fx and Fz drawing values, its warning flag,
        // then the fill and edge colors, in that order.
        fragment.binding.leftTireCenter.updateTip(
            imageDrawableSource.Fy_for_Drawing_FL,
            imageDrawableSource.Fx_for_Drawing_FL,
            imageDrawableSource.Fz_for_Drawing_FL,
            imageDrawableSource.Flag_Warning_FL,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.leftTireExtra.updateTip(
            imageDrawableSource.Fy_for_Drawing_FR,
            imageDrawableSource.Fx_for_Drawing_FR,
            imageDrawableSource.Fz_for_Drawing_FR,
            imageDrawableSource.Flag_Warning_FR,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.frontLeftTire.updateTip(
            imageDrawableSource.Fy_for_Drawing_RL,
            imageDrawableSource.Fx_for_Drawing_RL,
            imageDrawableSource.Fz_for_Drawing_RL,
            imageDrawableSource.Flag_Warning_RL,
            vsSourceColor,
            vsSourceEdgeColor
        )
        fragment.binding.rearLeftTire.updateTip(
           imageDrawableSource.Fy_for_Drawing_RR,
           imageDrawableSource.Fx_for_Drawing_RR,
           imageDrawableSource.Fz_for_Drawing_RR,
           imageDrawableSource.Flag_Warning_RR,
           vsSourceColor,
           vsSourceEdgeColor
        )

        // Skipped when the view model is null; the tips are drawn either way.
        fragment.viewModel?.primaryUnit = imageDrawableSource

        // Clamped on its own, since the two lists can differ in length: with 10 source and 3
        // target points, index 5 reads source 5 and target 2.
        val imageDrawableTargetIndex = if (index >= fragment.targetPoints.size) { fragment.targetPoints.size - 1 } else { index }
        val imageDrawableTarget = fragment.targetPoints[imageDrawableTargetIndex]

        val vsTargetColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_circle_vs_target_color, null)
        val vsTargetEdgeColor = ResourcesCompat.getColor(fragment.mainActivity.resources, R.color.tire_friction_edge_vs_target_color, null)

        // Target corners go to the right-hand views in the same FL, FR, RL, RR order as the source
        // side.
        fragment.binding.rightTireCenter.updateTip(
            imageDrawableTarget.Fy_for_Drawing_FL,
            imageDrawableTarget.Fx_for_Drawing_FL,
            imageDrawableTarget.Fz_for_Drawing_FL,
            imageDrawableTarget.Flag_Warning_FL,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.rightTireExtra.updateTip(
            imageDrawableTarget.Fy_for_Drawing_FR,
            imageDrawableTarget.Fx_for_Drawing_FR,
            imageDrawableTarget.Fz_for_Drawing_FR,
            imageDrawableTarget.Flag_Warning_FR,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.frontRightTire.updateTip(
            imageDrawableTarget.Fy_for_Drawing_RL,
            imageDrawableTarget.Fx_for_Drawing_RL,
            imageDrawableTarget.Fz_for_Drawing_RL,
            imageDrawableTarget.Flag_Warning_RL,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.binding.rearRightTire.updateTip(
            imageDrawableTarget.Fy_for_Drawing_RR,
            imageDrawableTarget.Fx_for_Drawing_RR,
            imageDrawableTarget.Fz_for_Drawing_RR,
            imageDrawableTarget.Flag_Warning_RR,
            vsTargetColor,
            vsTargetEdgeColor
        )
        fragment.viewModel?.secondaryUnit = imageDrawableTarget
    }
}
