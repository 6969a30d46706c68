/*
 * Converts float Celsius readings to BigDecimal in Celsius or Fahrenheit, parsing the float's
 * string form. CELSIUS returns the reading unchanged, and FAHRENHEIT applies × 1.8 + 32 with exact
 * decimal arithmetic.
 */
package app.unit

import app.data.model.DisplayItem
import java.math.BigDecimal

enum class TemperatureUnit(val symbol: String, val prefix: MetricPrefix = MetricPrefix.none):DisplayItem {
    CELSIUS("℃") {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let { BigDecimal(it.toString()) }
        }
    },
    FAHRENHEIT("℉") {
        override fun convert(value: Float?): BigDecimal? {
            return value?.let{
                // 25.0f gives 25.0 × 1.8 = 45.00, then + 32 = 77.00, keeping the product's scale
                // of two.
                BigDecimal(it.toString())
                    .multiply(BigDecimal("1.8"))
                    .add(BigDecimal(32)) }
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
