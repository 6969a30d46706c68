/*
 * Maps values linearly onto -100..100 and clamps the result, so toScore sends speed 3 to 0 and
 * speed 6 to 100.
 */
package app.chart

object ScaleUtils {
    // (0..6) -> (-100..100)
    fun toScore(speed: Int): Float {
        return clamp(200.0 * speed / 6 -100).toFloat()
    }

    fun scale(digit: Double, min: Double, max: Double): Double {
        return clamp(((digit - min) *  200.0)/(max - min)  + -100.0)
    }

    fun clamp(digit: Double): Double {
        return if (digit > 100) {
            100.0
        } else if (digit < -100) {
            -100.0
        } else {
            digit
        }
    }
}
