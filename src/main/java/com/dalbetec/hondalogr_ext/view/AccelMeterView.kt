/*
 * Inflates the accelerator meter panel layout into this ConstraintLayout and sets up its icon and
 * meter drawer once, from styled attributes read in the constructor. The attribute array is read
 * before, and recycled after, all lookups, so no value can be pulled from it later.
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
import app.ui.binding.MeterPanelBinding
import jp.co.honda.logr2.R

@SuppressLint("Recycle")
class AccelMeterView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: MeterPanelBinding

    init {
        val ta = context.obtainStyledAttributes(attrs, AttributeIds.INDICATOR_ATTRS)
        binding = MeterPanelBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_accel_meter, this))
        // Attribute index 6 picks the icon drawable and falls back to shape_meter_icon when unset;
        // the meter maximum likewise falls back to 100 when index 4 is absent.
        binding.icon.setImageDrawable(ResourcesCompat.getDrawable(
            resources, ta.getResourceId(6, R.drawable.shape_meter_icon), null))
        // Meter range, color and geometry are taken from the styled attributes
            binding.meterDrawer.configure(
                ta.getInteger(4, 100),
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
    }
}
