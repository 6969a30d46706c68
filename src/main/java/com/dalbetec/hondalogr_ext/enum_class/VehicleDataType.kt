/*
 * Defines each vehicle telemetry channel shown in lap charts, with its string label and four
 * nullable UI element ids for the lap-detail and VS on/off states. Each constant supplies three
 * behaviours. createSeries builds a NumberFormatter, or a DashFormatter for NONE, that shows
 * readings in the units from HelpUrls.getVariation(). toChartValue linearly maps one LapItem
 * reading onto the shared -100..100 chart scale and clamps it. rawValue returns the reading
 * unscaled. toFloats maps a whole lap through toChartValue, except GEAR_POSITION_MT, which carries
 * state from one item to the next; fromName turns a stored constant name back into an entry.
 */
package com.dalbetec.hondalogr_ext.enum_class

import app.analytics.HelpUrls
import app.chart.ScaleUtils
import app.data.model.FormattableItem
import app.data.prefs.LapItem
import app.screen.UiElementId
import app.model.DashFormatter
import app.model.GearPosition
import app.model.NumberFormatter
import app.unit.ForceUnit
import app.unit.IntPressureUnit
import app.unit.MetricPrefix
import app.unit.PressureUnit
import app.unit.RoundingType
import jp.co.honda.logr2.R
import java.math.BigDecimal

/**
 * labelRes is a string resource id (0 for NONE), and the four UiElementId values are null only for
 * NONE.
 */
enum class VehicleDataType(
    val labelRes: Int,
    val lapDetailOnSource: UiElementId?,
    val lapDetailOffSource: UiElementId?,
    val vsOnSource: UiElementId?,
    val vsOffSource: UiElementId?,
) {
    /**
     * Placeholder channel: its formatter is a DashFormatter, and both chart and raw values are
     * always 0f, which plots on the centre line of the -100..100 scale.
     */
    NONE(
        0,
        null,
        null,
        null,
        null,
    ) {
        override fun createSeries(): FormattableItem {
            return DashFormatter()
        }

        override fun toChartValue(data: LapItem): Float {
            return 0f
        }

        override fun rawValue(data: LapItem): Float {
            return 0f
        }
    },
    SPEED(
        R.string.lapDetail_002_002,
        UiElementId.LAP_DETAIL_SPEED_CHECK_ON,
        UiElementId.LAP_DETAIL_SPEED_CHECK_OFF,
        UiElementId.VS_SPEED_CHECK_ON,
        UiElementId.VS_SPEED_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            // The distance unit is read when the series is created, so a formatter made before a
            // settings change keeps the old unit; values are converted and rounded to 2 decimals.
            val speedUnit = HelpUrls.getVariation().distanceUnit
            return NumberFormatter(speedUnit, { speedUnit.convert(value = it) }, 2, RoundingType.round)
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps speed 0..260 onto -100..100: speed 130 gives 130 * 200 / 260 - 100 = 0, and
            // speed 260 gives 100.
            val score = (data.speed - 0.0) * 200.0 / 260.0 + -100.0
            // Clamp shared by the channels: any reading outside the mapped range is pinned to the
            // nearest end of the chart scale instead of drawing off the chart.
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.speed
        }
    },
    LAT_G(
        R.string.lapDetail_002_005,
        UiElementId.LAP_DETAIL_HORIZONTALG_CHECK_ON,
        UiElementId.LAP_DETAIL_HORIZONTALG_CHECK_OFF,
        UiElementId.VS_HORIZONTALG_CHECK_ON,
        UiElementId.VS_HORIZONTALG_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            // The value goes through toString before BigDecimal so the float keeps its short
            // decimal form (0.1f becomes 0.1, not its full binary expansion); a null value stays
            // null, and one decimal is shown in gravity units.
            return NumberFormatter(
                ForceUnit.gravity,
                { it?.let { BigDecimal(it.toString()) } },
                decimals = 1,
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps -2..2 G onto -100..100: latG 1.0 gives (1.0 + 2) * 50 - 100 = 50.
            val score = (data.latG - -2.0) * 200.0 / 4.0 + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.latG
        }
    },
    LONG_G(
        R.string.lapDetail_002_004,
        UiElementId.LAP_DETAIL_VERTICALG_CHECK_ON,
        UiElementId.LAP_DETAIL_VERTICALG_CHECK_OFF,
        UiElementId.VS_VERTICALG_CHECK_ON,
        UiElementId.VS_VERTICALG_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.gravity,
                { it?.let { BigDecimal(it.toString()) } },
                decimals = 1,
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Same -2..2 G mapping as LAT_G, applied to lonG: -2 gives -100, and 0 gives 0.
            val score = (data.lonG - -2.0) * 200.0 / 4.0 + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.lonG
        }
    },
    STEERING_ANGLE(
        R.string.lapDetail_002_003,
        UiElementId.LAP_DETAIL_STEERING_CHECK_ON,
        UiElementId.LAP_DETAIL_STEERING_CHECK_OFF,
        UiElementId.VS_STEERING_CHECK_ON,
        UiElementId.VS_STEERING_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.rate,
                { it?.let { BigDecimal(it.toString()) } },
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // The source range equals the chart range, so the score is the steering angle itself
            // before clamping: 40 plots at 40, and 150 is clamped to 100.
            val score = (data.steeringAngle - -100.0) * 200.0 / (100.0 - -100.0) + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.steeringAngle.toFloat()
        }
    },
    ACCEL_PEDAL_POSITION(
        R.string.lapDetail_002_008,
        UiElementId.LAP_DETAIL_ACCEL_CHECK_ON,
        UiElementId.LAP_DETAIL_ACCEL_CHECK_OFF,
        UiElementId.VS_ACCEL_CHECK_ON,
        UiElementId.VS_ACCEL_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.rate,
                { it?.let { BigDecimal(it.toString()) } },
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps pedal position 0..100 onto -100..100: 75 gives 75 * 2 - 100 = 50.
            val score = (data.accelPedalPosition - 0.0) * 200.0 / (100.0 - 0.0) + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.accelPedalPosition.toFloat()
        }
    },
    BRAKE_PRESSURE(
        R.string.lapDetail_002_016,
        UiElementId.LAP_DETAIL_BRAKE_CHECK_ON,
        UiElementId.LAP_DETAIL_BRAKE_CHECK_OFF,
        UiElementId.VS_BRAKE_CHECK_ON,
        UiElementId.VS_BRAKE_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            val unit = HelpUrls.getVariation().pressureUnit
            // This when covers all three IntPressureUnit values, so adding a unit means adding a
            // branch here; the chosen prefix is passed to the converter as weight and to the
            // formatter as prefix.
            val metricPrefix = when (unit) {
                IntPressureUnit.PSI -> MetricPrefix.hundred
                IntPressureUnit.BAR -> MetricPrefix.none
                IntPressureUnit.PASCAL -> MetricPrefix.mega
            }

            return NumberFormatter(
                type = unit,
                converter = { unit.convertTo(it?.toInt(), weight = metricPrefix) },
                prefix = metricPrefix
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps 0..19000 onto -100..100: 9500 gives 200.0 / 19000 * 9500 - 100 = 0. The 200.0
            // keeps the division in double precision despite the integer divisor.
            val score = 200.0 / 19000 * data.brakePressure + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.brakePressure.toFloat()
        }
    },
    REVS(
        R.string.lapDetail_002_007,
        UiElementId.LAP_DETAIL_ENGINE_ROTATION_CHECK_ON,
        UiElementId.LAP_DETAIL_ENGINE_ROTATION_CHECK_OFF,
        UiElementId.VS_ENGINE_ROTATION_CHECK_ON,
        UiElementId.VS_ENGINE_ROTATION_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.rpm,
                { it?.let { BigDecimal(it.toString()) } },
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps 0..8000 rpm onto -100..100: 6000 rpm gives 6000 * 200 / 8000 - 100 = 50.
            val score = (data.rev - 0.0) * 200.0 / (8000.0 - 0.0) + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.rev.toFloat()
        }
    },
    BOOT_PRESSURE(
        R.string.lapDetail_002_009,
        UiElementId.LAP_DETAIL_BOOST_CHECK_ON,
        UiElementId.LAP_DETAIL_BOOST_CHECK_OFF,
        UiElementId.VS_BOOST_CHECK_ON,
        UiElementId.VS_BOOST_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            val metricPrefix = MetricPrefix.none
            val unit = HelpUrls.getVariation().pressureUnit
            // Chooses prefix and decimal places per unit: PSI uses no prefix with 1 decimal,
            // PASCAL uses hundredKiro with 2, and BAR uses no prefix with 2.
            val (prefix, decimalPlace) = when (unit) {
                IntPressureUnit.PSI -> {
                    metricPrefix to 1
                }

                IntPressureUnit.PASCAL -> {
                    MetricPrefix.hundredKiro to 2
                }

                IntPressureUnit.BAR -> {
                    metricPrefix to 2
                }
            }

            return NumberFormatter(
                type = unit,
                converter = { unit.convertTo(it?.toInt(), weight = prefix) },
                decimals = decimalPlace,
                prefix = prefix,
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Centred on 51 with 153 on each side, so 51 gives 0, 204 gives 100 and -102 gives
            // -100; toInt below truncates toward zero, so 50.7 plots as 50.
            val score = 200.0 / 306 * (data.boostPressure - 51)
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toInt().toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.boostPressure.toFloat()
        }
    },
    GEAR_POSITION_MT(
        R.string.lapDetail_002_006,
        UiElementId.LAP_DETAIL_SHIFT_CHECK_ON,
        UiElementId.LAP_DETAIL_SHIFT_CHECK_OFF,
        UiElementId.VS_SHIFT_CHECK_ON,
        UiElementId.VS_SHIFT_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                type = ForceUnit.none,
                converter = { it?.let { BigDecimal(it.toString()) } },
                useSpecialText = true,
            )
        }

        // Stateful override: score starts at 0f and is carried across the list in order, so the
        // result depends on item order and must be computed over the whole lap rather than item by
        // item.
        override fun toFloats(values: List<LapItem>): List<Float> {
            var score = 0f
            return values.map { it.gearPosition }
                .map { level ->
                    when (val gp = GearPosition.fromValue(level)) {
                        GearPosition.None,
                        GearPosition.Reverse,
                        GearPosition.LowNeutral -> {
                            // gp.value!! throws if one of these three positions has a null value.
                            score = ScaleUtils.toScore(gp.value!!)
                        }

                        // High neutral repeats the previous score
                        GearPosition.HighNeutral -> {}
                        // For example, with levels [x, HighNeutral], where x is unknown to
                        // fromValue, both items get ScaleUtils.toScore(x); a HighNeutral at the
                        // start of the list gets 0f.
                        null -> {
                            score = ScaleUtils.toScore(level)
                        }
                    }
                    // This emits the score as it stands after the branch, which for HighNeutral is
                    // the previous item's score.
                    score
                }
        }

        override fun toChartValue(data: LapItem): Float {
            // Single-item path: it scores the raw gearPosition without the HighNeutral carry-over
            // or the clamp, so it can differ from toFloats for the same item.
            return ScaleUtils.toScore(data.gearPosition).toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.gearPosition.toFloat()
        }
    },
    CLUTCH_PEDAL_POSITION(
        R.string.lapDetail_002_010,
        UiElementId.LAP_DETAIL_CLUTCH_CHECK_ON,
        UiElementId.LAP_DETAIL_CLUTCH_CHECK_OFF,
        UiElementId.VS_CLUTCH_CHECK_ON,
        UiElementId.VS_CLUTCH_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.rate,
                { it?.let { BigDecimal(it.toString()) } },
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps clutch position 0..100 onto -100..100: 25 gives 25 * 2 - 100 = -50.
            val score = data.clutchPedalPosition * 2.0 + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.clutchPedalPosition.toFloat()
        }
    },
    YAW_RATE(
        R.string.lapDetail_002_011,
        UiElementId.LAP_DETAIL_YAWRATE_CHECK_ON,
        UiElementId.LAP_DETAIL_YAWRATE_CHECK_OFF,
        UiElementId.VS_YAWRATE_CHECK_ON,
        UiElementId.VS_YAWRATE_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            return NumberFormatter(
                ForceUnit.angularAccel,
                { it?.let { BigDecimal(it.toString()) } },
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps yaw rate -50..50 onto -100..100 with no offset: 20 gives 40, and 60 is clamped
            // to 100; the result is truncated to a whole number.
            val score = 200.0 / 100 * data.yawRate
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toInt().toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.yawRate.toFloat()
        }
    },
    INTAKE_AIR_TEMP(
        R.string.lapDetail_002_012,
        UiElementId.LAP_DETAIL_ENGINE_INTAKE_CHECK_ON,
        UiElementId.LAP_DETAIL_ENGINE_INTAKE_CHECK_OFF,
        UiElementId.VS_ENGINE_INTAKE_CHECK_ON,
        UiElementId.VS_ENGINE_INTAKE_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            val temperatureUnit = HelpUrls.getVariation().temperatureUnit
            // Unlike COOLANT_TEMP and OUT_TEMP, this passes a null value straight into convert
            // instead of short-circuiting it with let.
            return NumberFormatter(temperatureUnit, { temperatureUnit.convert(value = it) })
        }

        override fun toChartValue(data: LapItem): Float {
            // Range -40..100 centred on its midpoint 30: 100 gives 200 / 140 * 70 = 100, and 65
            // gives 50.
            val score = 200.0 / (100.0 - -40.0) * (data.intakeAirTemp - (100.0 + -40.0) / 2)
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.intakeAirTemp.toFloat()
        }
    },
    COOLANT_TEMP(
        R.string.lapDetail_002_013,
        UiElementId.LAP_DETAIL_ENGINE_WATER_CHECK_ON,
        UiElementId.LAP_DETAIL_ENGINE_WATER_CHECK_OFF,
        UiElementId.VS_ENGINE_WATER_CHECK_ON,
        UiElementId.VS_ENGINE_WATER_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            val temperatureUnit = HelpUrls.getVariation().temperatureUnit
            return NumberFormatter(temperatureUnit, { it?.let { temperatureUnit.convert(it) } })
        }

        override fun toChartValue(data: LapItem): Float {
            // Centred on 55 with 75 on each side, so the range is -20..130: 130 gives 100, and
            // 92.5 gives 50.
            val score = 200.0 / 150 * (data.coolantTemp - 55)
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.coolantTemp.toFloat()
        }
    },
    OUT_TEMP(
        R.string.lapDetail_002_014,
        UiElementId.LAP_DETAIL_TEMPERATURE_CHECK_ON,
        UiElementId.LAP_DETAIL_TEMPERATURE_CHECK_OFF,
        UiElementId.VS_TEMPERATURE_CHECK_ON,
        UiElementId.VS_TEMPERATURE_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            val temperatureUnit = HelpUrls.getVariation().temperatureUnit
            return NumberFormatter(temperatureUnit, { it?.let { temperatureUnit.convert(it) } })
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps -40..55 onto -100..100: 7.5 gives 47.5 * 200 / 95 - 100 = 0.
            val score = (data.outTemp - -40.0) * 200.0 / (55.0 - -40.0) + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.outTemp.toFloat()
        }
    },
    ATMOS(
        R.string.lapDetail_002_015,
        UiElementId.LAP_DETAIL_ATMOSPHERE_CHECK_ON,
        UiElementId.LAP_DETAIL_ATMOSPHERE_CHECK_OFF,
        UiElementId.VS_ATMOSPHERE_CHECK_ON,
        UiElementId.VS_ATMOSPHERE_CHECK_OFF,
    ) {
        override fun createSeries(): FormattableItem {
            // This reads pressureDisplayUnit (a PressureUnit), not the pressureUnit used by the
            // brake and boost channels. PSI shows 2 decimals and the other units show 0.
            val pressureUnit = HelpUrls.getVariation().pressureDisplayUnit
            val decimalPlace = when (pressureUnit) {
                PressureUnit.PSI -> 2
                PressureUnit.PASCAL, PressureUnit.BAR -> 0
            }
            return NumberFormatter(
                type = pressureUnit,
                converter = { pressureUnit.convert(it) },
                decimals = decimalPlace,
            )
        }

        override fun toChartValue(data: LapItem): Float {
            // Maps 933..1034 onto -100..100: 933 gives -100, 1034 gives 100, and 983.5 gives 0;
            // the result is truncated to a whole number.
            val score = (data.atmos - 933) * 200.0 / 101 + -100.0
            return when {
                score > 100.0 -> 100.0
                score < -100.0 -> -100.0
                else -> score
            }.toInt().toFloat()
        }

        override fun rawValue(data: LapItem): Float {
            return data.atmos.toFloat()
        }
    };

    /**
     * Each call builds a new formatter from the variation settings current at that moment.
     */
    abstract fun createSeries(): FormattableItem

    // Maps the value onto the chart scale of -100..100
    abstract fun toChartValue(data: LapItem): Float

    /**
     * This returns the unscaled reading for value display, unlike toChartValue, which maps it onto
     * the chart scale.
     */
    abstract fun rawValue(data: LapItem): Float

    /**
     * The default keeps order and size, with one chart value per LapItem computed independently.
     */
    open fun toFloats(values: List<LapItem>): List<Float> {
        return values.map { toChartValue(it) }
    }

    companion object {
        /**
         * The match is exact and case-sensitive against the constant name, and an unknown name
         * returns null, so renaming a constant changes which names resolve.
         */
        fun fromName(name: String): VehicleDataType? {
            return entries.find { it.name == name }
        }
    }
}
