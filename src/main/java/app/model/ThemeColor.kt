package app.model

/**
 * code is an explicit id independent of ordinal; red, green and blue are 0–255 channel values.
 */
enum class ThemeColor(
    val code: Int,      // コード
    val red: Int,       // R値
    val green: Int,     // G値
    val blue: Int       // B値
) {
    /**
     * ホワイト
     */
    WHITE(0, 225, 212, 188),

    /**
     * グレー
     */
    GRAY(1, 104, 113, 119),

    /**
     * ブラック
     */
    BLACK(2, 23, 22, 22),

    /**
     * レッド
     */
    RED(3, 204, 0, 14),

    /**
     * ブルー
     */
    BLUE(4, 8, 112, 208);

    companion object {}
}
