/*
 * Defines seven preset combinations of region, server region and measurement units, and holds the
 * units chosen for each combination. Each constant seeds mutable unit properties from its speed,
 * temperature, pressure and display-pressure arguments. setUnits later overwrites those properties
 * from integer indices. Enum constants are single shared instances, so a change made through
 * setUnits on one constant is seen by every reader of that constant for the rest of the process.
 * This code only writes in-memory fields and stores nothing else.
 */
package app.model

import app.unit.IntPressureUnit
import app.unit.LengthUnit
import app.unit.PressureUnit
import app.unit.SpeedUnit
import app.unit.TemperatureUnit

/**
 * region and area stay fixed per constant; speed, temperature, pressure and pressureDisplay are
 * plain parameters that only seed the var fields below. VARIATION_06 and VARIATION_07 share
 * NORTH_AMERICA and OHIO_REGION and differ only in their starting length, speed and temperature
 * units (km, km/h and Celsius versus miles, mph and Fahrenheit).
 */
enum class UnitVariation(
    val region: Region,                 // 対象地域
    val area: ServerRegion,             // 対象サーバー地域
    lengthUnit: LengthUnit,             // 距離単位
    speed: SpeedUnit,                   // 速度単位
    temperature: TemperatureUnit,       // 温度単位
    pressure:IntPressureUnit,           // 圧力単位
    pressureDisplay: PressureUnit       // 表示用圧力単位
) {
    /**
     * 地域：アジア、オセアニア
     * サーバー地域：シンガポール
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：Pa
     */
    VARIATION_01(
        Region.ASIA_OCEANIA,
        ServerRegion.SINGAPORE_REGION,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.PASCAL,
        PressureUnit.PASCAL
    ),

    /**
     * 地域：対象外
     * サーバー地域：対象外
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：Pa
     */
    VARIATION_02(
        Region.NONE,
        ServerRegion.NONE,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.PASCAL,
        PressureUnit.PASCAL
    ),

    /**
     * 地域：ヨーロッパ
     * サーバー地域：アイルランド
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：bar
     */
    VARIATION_03(
        Region.EUROPE,
        ServerRegion.IRELAND_REGION,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.BAR,
        PressureUnit.BAR
    ),

    /**
     * 地域：南米
     * サーバー地域：サンパウロ
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：Pa
     */
    VARIATION_04(
        Region.SOUTH_AMERICA,
        ServerRegion.SAO_PAULO_REGION,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.PASCAL,
        PressureUnit.PASCAL
    ),

    /**
     * 地域：日本
     * サーバー地域：東京
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：Pa
     */
    VARIATION_05(
        Region.JAPAN,
        ServerRegion.TOKYO_REGION,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.PASCAL,
        PressureUnit.PASCAL
    ),

    /**
     * 地域：北米
     * サーバー地域：オハイオ
     * 距離単位：km
     * 速度単位：km/h
     * 温度単位：℃
     * 圧力単位：psi
     */
    VARIATION_06(
        Region.NORTH_AMERICA,
        ServerRegion.OHIO_REGION,
        LengthUnit.KM,
        SpeedUnit.KM,
        TemperatureUnit.CELSIUS,
        IntPressureUnit.PSI,
        PressureUnit.PSI
    ),

    /**
     * 地域：北米
     * サーバー地域：オハイオ
     * 距離単位：miles
     * 速度単位：mph
     * 温度単位：℉
     * 圧力単位：psi
     */
    VARIATION_07(
        Region.NORTH_AMERICA,
        ServerRegion.OHIO_REGION,
        LengthUnit.MILE,
        SpeedUnit.MILE,
        TemperatureUnit.FAHRENHEIT,
        IntPressureUnit.PSI,
        PressureUnit.PSI
    );

    /**
     * Typed as SpeedUnit; seeded from the speed argument and replaced in setUnits by the unit that
     * distanceIndex selects.
     */
    var distanceUnit = speed                       // 距離単位
    /**
     * Seeded from the temperature argument; setUnits changes it only for index 0 or 1.
     */
    var temperatureUnit = temperature              // 温度単位
    /**
     * Kept apart from pressureDisplayUnit; the two take separate indices in setUnits, so they can
     * end up holding different units.
     */
    var pressureUnit = pressure                    // 圧力単位
    /**
     * The PressureUnit counterpart of pressureUnit, set from pressureDisplayIndex.
     */
    var pressureDisplayUnit = pressureDisplay      // 表示用圧力単位

    /**
     * 設定値を保存する。
     * @param distanceIndex     距離単位
     * @param temperatureIndex  温度単位
     * @param pressureIndex     圧力単位
     * @param pressureDisplayIndex    表示用圧力単位
     */
    fun setUnits(distanceIndex: Int, temperatureIndex: Int, pressureIndex: Int, pressureDisplayIndex: Int) {
        // 距離単位
        LengthUnit.Companion.let { obj ->
            when(distanceIndex) {
                0 -> LengthUnit.KM
                1 -> LengthUnit.MILE
                else -> null
            }
        }

        // 速度単位
        SpeedUnit.Companion.let { obj ->
            when(distanceIndex) {
                // distanceIndex 0 selects km/h and 1 selects mph; any other index yields null, so
                // the following ?.let skips the assignment and distanceUnit keeps its previous
                // value.
                0 -> SpeedUnit.KM
                1 -> SpeedUnit.MILE
                else -> null
            }
        }?.let { data ->
            distanceUnit = data
        }

        // 温度単位
        TemperatureUnit.Companion.let { obj ->
            when (temperatureIndex) {
                // Temperature follows the same scheme: 0 is Celsius, 1 is Fahrenheit, anything
                // else leaves the field alone. Example: setUnits(1, 7, 2, 0) sets distanceUnit to
                // MILE, keeps temperatureUnit as it was because 7 matches nothing, sets
                // pressureUnit to BAR and sets pressureDisplayUnit to PASCAL.
                0 -> TemperatureUnit.CELSIUS
                1 -> TemperatureUnit.FAHRENHEIT
                else -> null
            }
        }?.let { data ->
            temperatureUnit = data
        }

        // 圧力単位
        IntPressureUnit.Companion.let { obj ->
            when (pressureIndex) {
                // Pressure indices run 0 for pascal, 1 for psi and 2 for bar; negatives and 3 or
                // more leave pressureUnit unchanged.
                0 -> IntPressureUnit.PASCAL
                1 -> IntPressureUnit.PSI
                2 -> IntPressureUnit.BAR
                else -> null
            }
        }?.let { data ->
            pressureUnit = data
        }

        // 圧力単位
        PressureUnit.Companion.let { obj ->
            when (pressureDisplayIndex) {
                // Uses the same 0, 1, 2 mapping but writes a PressureUnit, driven by its own index
                // rather than pressureIndex.
                0 -> PressureUnit.PASCAL
                1 -> PressureUnit.PSI
                2 -> PressureUnit.BAR
                else -> null
            }
        }?.let { data -> pressureDisplayUnit = data    }
    }
}
