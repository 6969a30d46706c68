package app.lap.model

/**
 * Field suffixes give units: kph, G, and degrees per second.
 */
data class InputData(
    var Speed_kph: Double,
    var Ax_G: Double,
    var Ay_G: Double,
    var YawRate_degps: Double
)
