/*
 * Scores the line on five steps from Bad to Good1, with flagId running from 1 to 5. Each step is a
 * CommentedFlag whose scoreDetail_001_009 comment suffix equals its flagId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class LineRating (
    id: Int,
    val flagId: Int,
    override val commentId: Int
): CommentedFlag {
    Bad(
        id = 17,
        flagId = 1,
        commentId = R.string.scoreDetail_001_009_1
    ),
    Even2(
        id = 18,
        flagId = 2,
        commentId = R.string.scoreDetail_001_009_2
    ),
    Even1(
        id = 19,
        flagId = 3,
        commentId = R.string.scoreDetail_001_009_3
    ),
    Good2(
        id = 20,
        flagId = 4,
        commentId = R.string.scoreDetail_001_009_4
    ),
    Good1(
        id = 21,
        flagId = 5,
        commentId = R.string.scoreDetail_001_009_5
    );
}
