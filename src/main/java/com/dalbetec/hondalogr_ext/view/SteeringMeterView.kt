/*
 * Inflates a dual meter layout and sets its icon and both meters from one attribute set. The two
 * meters share the integer at index 0. Each later argument for meter2 comes from meter1's index
 * plus 8, so meter1 reads indices 2 to 9 and meter2 reads 10 to 17, in the same order.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.action.AttributeIds
import app.ui.binding.DualMeterBinding
import jp.co.honda.logr2.R

class SteeringMeterView : ConstraintLayout {
    val binding: DualMeterBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        @SuppressLint("Recycle")
        val styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.SCREEN_ATTRS)
        val view = LayoutInflater.from(context).inflate(R.layout.view_steering_meter, this) as ConstraintLayout
        binding = DualMeterBinding.bind(view)

        // If the icon attribute is unset, shape_meter_icon is used.
        binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, styledAttributes.getResourceId(1, R.drawable.shape_meter_icon), null))

        // An unset integer defaults to 100, the color to -1 and each float to 0.
        binding.meter1.configure(
            styledAttributes.getInteger(0, 100),
            styledAttributes.getColor(6, -1),
            styledAttributes.getFloat(8, 0f),
            styledAttributes.getFloat(5, 0f),
            styledAttributes.getFloat(4, 0f),
            styledAttributes.getFloat(9, 0f),
            styledAttributes.getFloat(2, 0f),
            styledAttributes.getFloat(3, 0f),
            styledAttributes.getFloat(7, 0f)
        )
        // For example, meter1's color comes from index 6 and meter2's from 14.
        binding.meter2.configure(
            styledAttributes.getInteger(0, 100),
            styledAttributes.getColor(14, -1),
            styledAttributes.getFloat(16, 0f),
            styledAttributes.getFloat(13, 0f),
            styledAttributes.getFloat(12, 0f),
            styledAttributes.getFloat(17, 0f),
            styledAttributes.getFloat(10, 0f),
            styledAttributes.getFloat(11, 0f),
            styledAttributes.getFloat(15, 0f)
        )
        // Recycled only after both meters have been configured, since each reads from the same
        // styledAttributes.
        styledAttributes.recycle()
    }
}
