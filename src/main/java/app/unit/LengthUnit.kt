/*
 * Two length units; symbol and prefix are not stored as properties.
 */
package app.unit

enum class LengthUnit(symbol: String, prefix: MetricPrefix = MetricPrefix.none) {
    MILE("mile") {},
    KM("km") {},
    ;

    companion object {

    }
}
