/*
 * Three list orders: newest recording first, shortest best lap, folder.
 */
package app.model

/**
 * The index values 0, 1, 2 equal the ordinals.
 */
enum class SortOrder(index: Int) {
    /**
     * 記録時間（新→旧）
     */
    TIME_NEW(0),
    /**
     * ベストLAPタイム(短→長)
     */
    LAP_TIME(1),
    /**
     * フォルダ
     */
    FAVORITE(2)
}
