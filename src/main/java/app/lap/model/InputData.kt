/*
 * One mutable sample of speed, two acceleration axes and yaw rate.
 */
package app.lap.model

data class SensorInputData(
    var speedKph: Double,
    var axG: Double,
    var ayG: Double,
    var yawRateDegps: Double
)
