/*
 * Ranks a rating on five levels, valued 1 to 5 in declaration order, each with its own display
 * text and star image resource.
 */
package app.model

import jp.co.honda.logr2.R

/**
 * 評価
 */
enum class Rating(
    val value: Int, // 指定値
    val text: String, // 表示文字列
    val starImageRes: Int // 星マーク画像
) {
    /**
     * D
     */
    D(1, "C", R.drawable.star_on01),
    /**
     * C
     */
    C(2, "B", R.drawable.star_on02),
    /**
     * B
     */
    B(3, "A", R.drawable.star_on03),
    /**
     * A
     */
    A(4, "S", R.drawable.star_on04),
    /**
     * S
     */
    S(5, "S+", R.drawable.star_on05);

    /**
     * The empty companion lets extension members be declared on Rating.Companion.
     */
    companion object {}
}
