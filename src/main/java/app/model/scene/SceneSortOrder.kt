/*
 * Sort orders for the scene list, each with a code, a label string, a visible flag and an optional
 * UiElementId. Each has two sort methods: sortSceneEntries for SceneSummary lists and
 * sortSceneItems for Averages lists. Each constant picks a matching pair of comparators, but the
 * two lists use different keys. Entries sort by date or score, while items sort by totalDistance
 * or totalCount.
 */
package app.model.scene

import androidx.annotation.StringRes
import app.chart.core.point.Displayable
import app.data.stats.Averages
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel
import jp.co.honda.logr2.R

enum class SceneSortOrder(val code: Int, @StringRes val labelResId: Int, val visible: Boolean, val callback: UiElementId?):
    Displayable {
    /**
     * Here the date-descending order is the hidden one, with label 0 and no UiElementId, unlike in
     * AutoScoreSortOrder.
     */
    DateDesc(0, 0, false, null) {
        override fun <T: Averages> sortSceneItems(items: List<T>): List<T> {
            return items.sortedWith(DateDescItemComparator())
        }

        override fun <T: AutoScoreSceneViewModel.SceneSummary> sortSceneEntries(entries: List<T>): List<T>{
            return entries.sortedWith(DateDescSceneComparator())
        }
    },
    /**
     * For items, DateAsc sorts by ascending totalDistance, not by a date.
     */
    DateAsc(1, R.string.sceneList_001_002_1, true, UiElementId.SCENE_LIST_SORT_NEW) {
        override fun <T: Averages> sortSceneItems(items: List<T>): List<T> {
            return items.sortedWith(DateAscItemComparator())
        }

        override fun <T: AutoScoreSceneViewModel.SceneSummary> sortSceneEntries(entries: List<T>): List<T>{
            return entries.sortedWith(DateAscSceneComparator())
        }
    },
    /**
     * ScoreDesc puts the highest totalCount or score first; because the arguments to compareValues
     * are swapped, null values sort last.
     */
    ScoreDesc(2, R.string.sceneList_001_002_2, true, UiElementId.SCENE_LIST_SORT_SCORE) {
        override fun <T: Averages> sortSceneItems(items: List<T>): List<T> {
            return items.sortedWith(ScoreDescItemComparator())
        }

        override fun <T: AutoScoreSceneViewModel.SceneSummary> sortSceneEntries(entries: List<T>): List<T>{
            return entries.sortedWith(ScoreDescSceneComparator())
        }
    },
    ScoreAsc(3, 0, false, null) {
        override fun <T: Averages> sortSceneItems(items: List<T>): List<T> {
            return items.sortedWith(ScoreAscItemComparator())
        }

        override fun <T: AutoScoreSceneViewModel.SceneSummary> sortSceneEntries(entries: List<T>): List<T> {
            return entries.sortedWith(ScoreAscSceneComparator())
        }
    }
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

    abstract fun <T: AutoScoreSceneViewModel.SceneSummary> sortSceneEntries(entries: List<T>): List<T>
    abstract fun <T: Averages> sortSceneItems(items: List<T>): List<T>
}
