/*
 * Rates a lap on five steps from entryToo to Good1, with flagId running from 1 to 5. Through
 * CommentedFlag, each step exposes its scoreDetail_001_012 comment string, whose suffix matches
 * the flagId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class LapFlag(
    id: Int,
    val flagId: Int,
    override val commentId: Int
): CommentedFlag {
    entryToo(
        id = 33,
        flagId = 1,
        commentId = R.string.scoreDetail_001_012_1
    ),
    entry(
        id = 34,
        flagId = 2,
        commentId = R.string.scoreDetail_001_012_2
    ),
    exitToo(
        id = 35,
        flagId = 3,
        commentId = R.string.scoreDetail_001_012_3
    ),
    Good2(
        id = 36,
        flagId = 4,
        commentId = R.string.scoreDetail_001_012_4
    ),
    Good1(
        id = 37,
        flagId = 5,
        commentId = R.string.scoreDetail_001_012_5
    );
}
