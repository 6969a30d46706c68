/*
 * Maps podium places to a rank and a medal drawable: first to third carry ranks 1 to 3 and a
 * medal, while outside has rank 0 and keeps the default null imageId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class PodiumRank(id: Int, val rank: Int, val imageId: Int? = null) {
    first(
        id = 0,
        rank = 1,
        imageId = R.drawable.ic_gold_medal
    ),
    scond(
        id = 1,
        rank = 2,
        imageId = R.drawable.ic_silver_medal
    ),
    third(
        id = 3,
        rank = 3,
        imageId = R.drawable.ic_bronze_medal
    ),
    outside(4, 0);

    companion object
}
