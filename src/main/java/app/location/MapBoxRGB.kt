/*
 * Holds one colour as three Double channels: red, green and blue.
 */
package app.location

data class MapBoxRGB(
    /**
     * 色の赤系統の成分
     */
    val red: Double,
    /**
     * 色の緑系統の成分
     */
    val green: Double,
    /**
     * 色の青系統の成分
     */
    val blue: Double,
)
