/*
 * Holds mutable segment layout values: spacing, bar width, count, label texts and float triples.
 */
package chart.segments

data class SegmentsConfiguration(
    var unitDistance: Float,
    var unitBarWidth: Float,
    var rectCount: Int,
    var labelTexts: List<String>,
    var labelMarginsAndAnchor: List<Triple<Float, Float, Float>>
)
