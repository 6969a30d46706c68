/*
 * Converts integer pressure readings into a BigDecimal in the chosen unit, then optionally
 * rescales them between metric prefixes. A null reading gives null at every step.
 */
package app.unit

import app.data.model.DisplayItem
import java.math.BigDecimal

enum class IntPressureUnit(val symbol: String, val prefix: MetricPrefix) : DisplayItem {
    PSI("psi", MetricPrefix.none) {
        override fun convert(value: Int?): BigDecimal? {
            // Goes through double arithmetic, so the BigDecimal carries the full binary expansion
            // of the product, not a short decimal.
            return value?.let { BigDecimal(it.toDouble() * 0.145037) }
        }
    },
    BAR("bar", MetricPrefix.none) {
        override fun convert(value: Int?): BigDecimal? {
            return value?.let {
                // Divides by 100.0, so 250 becomes 2.5.
                val bar = it / 100.0
                BigDecimal(bar)
            }
        }
    },
    PASCAL("Pa", MetricPrefix.kiro) {
        override fun convert(value: Int?): BigDecimal? {
            return value?.let {
                BigDecimal.valueOf(it.toLong())
            }
        }
    };

    abstract fun convert(value: Int?): BigDecimal?
    fun convertTo(value: Int?, weight: MetricPrefix): BigDecimal? {
        val prefixSource = this.prefix
        val res = convert(value)
        return res?.toDouble()?.let {
            val base = it * prefixSource.ratio
            val target = base / weight.ratio
            BigDecimal(target)
        }
    }

    override fun getLabel(): String {
        return symbol
    }

    override fun getDetails(): MetricPrefix {
        return prefix
    }

    companion object {

    }
}
