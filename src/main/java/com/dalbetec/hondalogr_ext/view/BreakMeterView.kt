/*
 * Shows a brake pressure meter. The constructor inflates the panel, sets its icon, and sets up a
 * meter drawer with a fixed maximum and styled attributes. It then labels the panel with the brake
 * pressure series. Later, setImage swaps the icon based on the overlay layout passed in and the
 * pressure unit of the current variation, and for the normal layout it also swaps the secondary
 * text. The private helpers only choose a drawable per unit, and each when covers PSI, BAR and
 * PASCAL.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.action.AttributeIds
import app.analytics.HelpUrls
import app.ui.binding.MeterInfoBinding
import app.data.model.FormattableItem as ValueSeries
import app.model.OverlayLayout
import app.unit.IntPressureUnit
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import jp.co.honda.logr2.R

@SuppressLint("Recycle")
class BreakMeterView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Built once per view; its label fills primaryText at the end of init.
     */
    val valueFormatter: ValueSeries = VehicleDataType.BRAKE_PRESSURE.createSeries()
    val binding: MeterInfoBinding

    init {
        // The indices read below refer to positions in AttributeIds.BUTTON_ATTRS, so they must
        // stay in step with that array's order.
        val ta=context.obtainStyledAttributes(attrs, AttributeIds.BUTTON_ATTRS)
        binding = MeterInfoBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_break_meter, this))
        binding.icon.setImageDrawable(ResourcesCompat.getDrawable(
            resources, ta.getResourceId(6, R.drawable.shape_meter_icon), null))
        // Brake meter uses a fixed maximum value
        binding.meterDrawer.configure(
            19000,
            ta.getColor(5, Color.WHITE),
            ta.getFloat(8, 0f),
            ta.getFloat(3, 0f),
            ta.getFloat(2, 0f),
            ta.getFloat(9, 0f),
            ta.getFloat(0, 0f),
            ta.getFloat(1, 0f),
            ta.getFloat(7, 0f)
        )
        ta.recycle()
        binding.primaryText.text = valueFormatter.getLabel()
    }
    private fun setImageHigh(unit2:IntPressureUnit){
        when(unit2){
            IntPressureUnit.PSI -> binding.icon.setImageResource(R.drawable.brake_meter_psi_high)
            IntPressureUnit.BAR -> binding.icon.setImageResource(R.drawable.brake_meter_bar_high)
            IntPressureUnit.PASCAL -> binding.icon.setImageResource(R.drawable.brake_meter_mpa_high)
        }
    }
    private fun setImageLowMiddle(unit2:IntPressureUnit){
        when(unit2){
            IntPressureUnit.PSI -> binding.icon.setImageResource(R.drawable.brake_meter_psi_middle)
            IntPressureUnit.BAR -> binding.icon.setImageResource(R.drawable.brake_meter_bar_middle)
            IntPressureUnit.PASCAL -> binding.icon.setImageResource(R.drawable.brake_meter_mpa_middle)
        }
    }
    /**
     * Unlike the other two helpers, this one also writes a fixed per-unit string into
     * secondaryText; the high and middle helpers leave that text as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun setImageNormal(unit2:IntPressureUnit){
        when(unit2){
            IntPressureUnit.PSI -> {
                binding.icon.setImageResource(2131230860)
                binding.secondaryText.text="28"
            }
            IntPressureUnit.BAR -> {
                binding.icon.setImageResource(2131230849)
                binding.secondaryText.text="190"}
            IntPressureUnit.PASCAL -> {
                binding.icon.setImageResource(2131230856)
                binding.secondaryText.text="19"
            }
        }
    }
    @SuppressLint("SetTextI18n")
    fun setImage(layoutType:OverlayLayout){
        // The unit is read on each call, so calling setImage again after the unit changes
        // refreshes the icon.
        val unit2= HelpUrls.currentVariation.pressureUnit
        // MIXED_MIDDLE and MIXED_LOW share one image, so MIXED_LOW with BAR shows
        // brake_meter_bar_middle.
        when(layoutType){
            OverlayLayout.NORMAL->setImageNormal(unit2)
            OverlayLayout.MIXED_HIGH->setImageHigh(unit2)
            OverlayLayout.MIXED_MIDDLE->setImageLowMiddle(unit2)
            OverlayLayout.MIXED_LOW->setImageLowMiddle(unit2)
        }
    }
}
