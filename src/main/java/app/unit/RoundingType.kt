/*
 * Rounds a BigDecimal to a given number of decimal places, either half-up or by truncation toward
 * zero.
 */
package app.unit

import java.math.BigDecimal
import java.math.RoundingMode

enum class RoundingType {
    round {
        // At two digits 2.345 becomes 2.35; a negative digit rounds to the left of the decimal
        // point.
        override fun scale(value: BigDecimal, digit: Int): BigDecimal {
            return value.setScale(digit, RoundingMode.HALF_UP)
        }
    },
    down {
        override fun scale(value: BigDecimal, digit: Int): BigDecimal {
            // Truncates, so 2.349 at two digits becomes 2.34 and -2.349 becomes -2.34.
            return value.setScale(digit, RoundingMode.DOWN)
        }
    },
    ;

    abstract fun scale(value: BigDecimal, digit: Int): BigDecimal
}
