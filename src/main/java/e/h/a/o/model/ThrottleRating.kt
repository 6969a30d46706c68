/*
 * Rates throttle work on five steps from Bad to Good1, with flagId running from 1 to 5. Each step
 * is a CommentedFlag whose scoreDetail_001_021 comment suffix equals its flagId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class ThrottleRating (
    id: Int,
    val flagId: Int,
    override val commentId: Int
): CommentedFlag {
    Bad(
        id = 81,
        flagId = 1,
        commentId = R.string.scoreDetail_001_021_1
    ),
    Even2(
        id = 82,
        flagId = 2,
        commentId = R.string.scoreDetail_001_021_2
    ),
    Even1(
        id = 83,
        flagId = 3,
        commentId = R.string.scoreDetail_001_021_3
    ),
    Good2(
        id = 84,
        flagId = 4,
        commentId = R.string.scoreDetail_001_021_4
    ),
    Good1(
        id = 85,
        flagId = 5,
        commentId = R.string.scoreDetail_001_021_5
    );
}
