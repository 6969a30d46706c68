/*
 * Grades cornering on a five-step scale from Bad to Good1, with flagId rising from 1 to 5 along
 * the way. Through CommentedFlag, each step is tied to its scoreDetail_001_015 comment string,
 * whose suffix equals the flagId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class CornerRating (
    id: Int,
    val flagId: Int,
    override val commentId: Int
): CommentedFlag {
    Bad(
        id = 65,
        flagId = 1,
        commentId = R.string.scoreDetail_001_015_1
    ),
    Even2(
        id = 66,
        flagId = 2,
        commentId = R.string.scoreDetail_001_015_2
    ),
    Even1(
        id = 67,
        flagId = 3,
        commentId = R.string.scoreDetail_001_015_3
    ),
    Good2(
        id = 68,
        flagId = 4,
        commentId = R.string.scoreDetail_001_015_4
    ),
    Good1(
        id = 69,
        flagId = 5,
        commentId = R.string.scoreDetail_001_015_5
    );
}
