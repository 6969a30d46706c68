/*
 * Inflates a speed meter layout into this view, styles its icon and meter drawer from XML
 * attributes, and labels value2 with a distance unit. The view's own visibility changes only when
 * a caller runs updateVisibility after changing the children.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.action.AttributeIds
import app.analytics.HelpUrls
import app.ui.binding.MeterSummaryBinding
import jp.co.honda.logr2.R

class SpeedMeterView : ConstraintLayout {
    /**
     * Assigned once in the constructor and public, so callers reach icon, meterDrawer, value1 and
     * value2 through it.
     */
    val binding: MeterSummaryBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        @SuppressLint("Recycle")
        val styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.ROUTE_ATTRS)
        // With this as the root, inflate returns this view itself, so the cast holds and the
        // binding reaches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_speed_meter, this) as ConstraintLayout
        binding = MeterSummaryBinding.bind(view)

        // If the icon attribute is unset, shape_meter_icon is used.
        binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, styledAttributes.getResourceId(6, R.drawable.shape_meter_icon), null))
        // Reads nine values by index from AttributeIds.ROUTE_ATTRS: an integer defaulting to 100,
        // a color defaulting to -1, then seven floats defaulting to 0. The argument order is not
        // the index order.
        binding.meterDrawer.configure(
            styledAttributes.getInteger(4, 100),
            styledAttributes.getColor(5, -1),
            styledAttributes.getFloat(8, 0f),
            styledAttributes.getFloat(3, 0f),
            styledAttributes.getFloat(2, 0f),
            styledAttributes.getFloat(9, 0f),
            styledAttributes.getFloat(0, 0f),
            styledAttributes.getFloat(1, 0f),
            styledAttributes.getFloat(7, 0f)
        )
        // This must follow the last read from styledAttributes.
        styledAttributes.recycle()
        binding.value2.setText(HelpUrls.run { currentVariation.distanceUnit.getLabel() })
    }

    // Hides the whole meter (keeping its space) when none of its parts is visible.
    fun updateVisibility() {
        this.visibility =
            if(this.binding.meterDrawer.visibility != ConstraintLayout.VISIBLE
                && this.binding.value1.visibility != ConstraintLayout.VISIBLE
                && this.binding.value2.visibility != ConstraintLayout.VISIBLE) INVISIBLE
            else VISIBLE
    }
}
