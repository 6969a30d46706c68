/*
 * Gives each prefix a multiplier and label; hecto and hundred share 100 but differ in label.
 */
package app.unit

enum class MetricPrefix(val ratio: Double, val unit: String) {
    none(1.0, ""),
    hecto(1.0E2, "h"),
    hundred(1.0E2, "x100"),
    kiro(1.0E3, "k"),
    hundredKiro(1.0E5, "x100k"),
    mega(1.0E6, "M"),
    mili(1.0E-3, "m"),
    ;

}
