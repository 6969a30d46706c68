/*
 * Sorts the drive balance result into seven cases, with flagId running from 1 to 7 in declaration
 * order and Good last at 7. Each case exposes, as a CommentedFlag, its scoreDetail_001_018 comment
 * string, whose suffix equals the flagId.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

enum class DriveBalance(
    id: Int,
    val flagId: Int,
    override val commentId: Int
): CommentedFlag {
    Row(
        id = 49,
        flagId = 1,
        commentId = R.string.scoreDetail_001_018_1
    ),
    RowFr(
        id = 50,
        flagId = 2,
        commentId = R.string.scoreDetail_001_018_2
    ),
    RowRr(
        id = 51,
        flagId = 3,
        commentId = R.string.scoreDetail_001_018_3
    ),
    BalanceRow(
        id = 52,
        flagId = 4,
        commentId = R.string.scoreDetail_001_018_4
    ),
    LittleRowFr(
        id = 53,
        flagId = 5,
        commentId = R.string.scoreDetail_001_018_5
    ),
    LittleRowRr(
        id = 54,
        flagId = 6,
        commentId = R.string.scoreDetail_001_018_6
    ),
    Good(
        id = 55,
        flagId = 7,
        commentId = R.string.scoreDetail_001_018_7
    );
}
