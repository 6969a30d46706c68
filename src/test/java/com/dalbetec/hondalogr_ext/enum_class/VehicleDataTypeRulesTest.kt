package com.dalbetec.hondalogr_ext.enum_class

import app.analytics.HelpUrls
import app.lap.model.VehicleLog
import app.unit.IntPressureUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Channel rules the lap charts rest on: brake pressure is shown in the variation's pressure unit
 * with its own prefix, and the gear chart carries the last score over high neutral.
 */
class VehicleDataTypeRulesTest {

    @Test
    fun brakePressureFollowsUnitAndGearCarriesOverHighNeutral() {
        val variation = HelpUrls.getVariation()
        val saved = variation.pressureUnit
        try {
            // 19000 kPa: 19 MPa, 190 bar, 2755.7 psi shown in hundreds and cut to 27.
            val expected = mapOf(
                IntPressureUnit.PASCAL to ("MPa" to "19"),
                IntPressureUnit.BAR to ("bar" to "190"),
                IntPressureUnit.PSI to ("x100psi" to "27"),
            )
            for ((unit, labelAndText) in expected) {
                variation.pressureUnit = unit
                val series = VehicleDataType.BRAKE_PRESSURE.createSeries()
                assertEquals(labelAndText, series.getLabel() to series.format3(19000f))
            }
        } finally {
            variation.pressureUnit = saved
        }

        // 8 is high neutral: at the start it gives 0, later it repeats the score before it.
        val gears = listOf(8, 3, 8, 0, 8, 6).map { gear ->
            VehicleLog("k", 0, 0, 0, 0f, 0, 0f, 0f, gear, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0, 0.0)
        }
        assertEquals(
            listOf(0f, 0f, 0f, -100f, -100f, 100f),
            VehicleDataType.GEAR_POSITION_MT.toFloats(gears),
        )
    }
}
