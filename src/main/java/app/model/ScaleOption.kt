/*
 * Two scale choices, with ids 0 and 1 and factors 0.5 and 1.5.
 */
package app.model

enum class ScaleOption(
    val id: Int,
    val scale: Double
) {
    /**
     * 0.5
     */
    SCALE_01(0, 0.5),
    /**
     * 1.5
     */
    SCALE_02(1, 1.5);

    companion object {

    }
}
