/*
 * One mutable telemetry row that fills in LapItem's properties and adds a key, log ID and odometer
 * of its own.
 */
package app.lap.model

import app.data.prefs.LapItem

data class VehicleLog(
    var key: String,
    var logID: Long,
    override var date: Long,
    override var gpsDate: Long,
    override var speed: Float,
    override var steeringAngle: Int,
    override var latG: Float,
    override var lonG: Float,
    override var gearPosition: Int,
    override var rev: Int,
    override var coolantTemp: Int,
    override var yawRate: Int,
    override var outTemp: Int,
    override var atmos: Int,
    override var accelPedalPosition: Int,
    override var intakeAirTemp: Int,
    var odometer: Int,
    override var brakePressure: Int,
    override var clutchPedalPosition: Int,
    override var boostPressure: Int,
    override var latitude: Double,
    override var longitude: Double
) : LapItem {
    /**
     * Replaces the generated data-class text, so printing a log yields an empty string.
     */
    override fun toString(): String = ""

    companion object {
        /**
         * Joins two uppercase hex values padded to eight digits: toHexPair(1, 255) gives
         * 00000001000000FF.
         */
        fun toHexPair(v1: Long, v2: Long) = "%08X".format(v1)+"%08X".format(v2)
    }
}
