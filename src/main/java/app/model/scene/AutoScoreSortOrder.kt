/*
 * Sort orders for auto score summaries, each with a code, a label string, a visible flag and an
 * optional UiElementId. Each constant overrides sortAutoScoreItems with its own comparator. The
 * Displayable overrides report the code and the label resource through that interface.
 */
package app.model.scene

import androidx.annotation.StringRes
import app.chart.core.point.Displayable
import app.data.stats.AutoScoreSummary
import app.screen.UiElementId
import jp.co.honda.logr2.R

enum class AutoScoreSortOrder(
    val code: Int,
    @StringRes val labelResId: Int,
    val visible: Boolean,
    val callback: UiElementId?
): Displayable {

    /**
     * Sorts newest first by startDate; sortedWith returns a new list and leaves the input list as
     * it was.
     */
    DateDesc(0, R.string.autoScore_001_005_1, true, UiElementId.AUTO_SCORE_SORT_NEW) {
        override fun <T : AutoScoreSummary> sortAutoScoreItems(items: List<T>): List<T> {
            return items.sortedWith(DateDescComparator())
        }

    },
    /**
     * The ascending orders have no label resource (0), no UiElementId and visible set to false.
     */
    DateAsc(1, 0, false, null) {
        override fun <T: AutoScoreSummary> sortAutoScoreItems(items: List<T>): List<T> {
            return items.sortedWith(DateAscComparator())
        }
    },
    ScoreDesc(2, R.string.autoScore_001_005_2, true, UiElementId.AUTO_SCORE_SORT_SCORE) {
        override fun <T: AutoScoreSummary> sortAutoScoreItems(items: List<T>): List<T> {
            return items.sortedWith(ScoreDescComparator())
        }
    },
    ScoreAsc(3, 0, false, null) {
        override fun <T: AutoScoreSummary> sortAutoScoreItems(items: List<T>): List<T> {
            return items.sortedWith(ScoreAscComparator())
        }
    },
    ;

    override fun getOffsetX(): Int {
        return code
    }

    override fun getOffsetY(): Int {
        return labelResId
    }

    override fun isVisible(): Boolean {
        return visible
    }

    abstract fun <T: AutoScoreSummary> sortAutoScoreItems(items: List<T>): List<T>
}
