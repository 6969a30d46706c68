/*
 * Turns a G sample into four directional readouts, showing each axis's magnitude on the side that
 * matches its sign.
 */
package com.dalbetec.hondalogr_ext.view

import app.ui.binding.HeaderBinding
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import kotlin.math.abs

class MeterValueUpdater(private val binding: HeaderBinding) : (Double, Double) -> Unit {
    override fun invoke(x: Double, y: Double) {
        val latGText = VehicleDataType.LAT_G.createSeries().format3(abs(x).toFloat())
        val longGText = VehicleDataType.LONG_G.createSeries().format3(abs(y).toFloat())
        // A zero or opposite-signed reading shows "0.0", so x = -0.3 fills only stat2.
        binding.stat1.text = if (x > 0) latGText else "0.0"
        binding.stat2.text = if (x < 0) latGText else "0.0"
        binding.stat5.text = if (y > 0) longGText else "0.0"
        binding.stat3.text = if (y < 0) longGText else "0.0"
    }
}
