/*
 * Converts float speeds to BigDecimal in km/h or mi/h, parsing the float's string form. KM returns
 * the reading unchanged; MILE divides by 1.61.
 */
package app.unit

import app.data.model.DisplayItem
import java.math.BigDecimal
import java.math.RoundingMode

enum class SpeedUnit(val symbol: String, val prefix: MetricPrefix = MetricPrefix.none) : DisplayItem {
    MILE("mi/h") {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let {
                BigDecimal(it.toString())
                    .divide(BigDecimal("1.61"), RoundingMode.HALF_EVEN)
            }
        }
    },
    KM("km/h") {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let { BigDecimal(it.toString()) }
        }
    };

    abstract fun convert(value: Float?): BigDecimal?
    override fun getLabel(): String {
        return symbol
    }

    override fun getDetails(): MetricPrefix {
        return prefix
    }

    companion object {
    }
}
