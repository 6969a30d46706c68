package app.chart.core.point

/**
 * Текст метки и количество.
 */
interface Labeled {
    val label: String
    /**
     * Kept separate from label; nothing here ties the two together.
     */
    val count: Int
}
