package app.data.prefs

/**
 * One vehicle record of a data log (local and server rows): time, position and sensor values.
 */
interface LapItem {
    var date: Long
    var gpsDate: Long
    var speed: Float
    var steeringAngle: Int
    var latG: Float
    var lonG: Float
    var gearPosition: Int
    var rev: Int
    var coolantTemp: Int
    var yawRate: Int
    var outTemp: Int
    var atmos: Int
    var accelPedalPosition: Int
    var intakeAirTemp: Int
    var brakePressure: Int
    var clutchPedalPosition: Int
    var boostPressure: Int
    var latitude: Double
    var longitude: Double
}
