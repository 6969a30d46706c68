/*
 * Converts float pressure readings to BigDecimal per unit, parsing the float's string form so the
 * decimal matches its printed value. BAR and PASCAL return the reading unchanged and differ only
 * in the prefix that getDetails reports (mili or hecto). PSI alone applies a factor.
 */
package app.unit

import app.data.model.DisplayItem
import java.math.BigDecimal

enum class PressureUnit(val symbol: String, val prefix: MetricPrefix): DisplayItem {
    PSI("psi", MetricPrefix.none) {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let {
                // Scales multiply, so 100.0f gives 100.0 × 0.0145 = 1.45000.
                BigDecimal(it.toString())
                    .multiply(BigDecimal("0.0145")) }
        }
    },
    BAR("bar", MetricPrefix.mili) {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let { BigDecimal(it.toString()) }
        }
    },
    PASCAL("Pa", MetricPrefix.hecto) {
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
