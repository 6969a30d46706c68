/*
 * Sorts four drive summaries, one with neither date nor score, with each AutoScoreSortOrder's
 * sortAutoScoreItems, and checks which orders are offered and their x offsets.
 */
package app.model.scene

import app.vsdata.autoscore.AutoScoreSummaryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The auto-score list orders drives by start date or average score through the sort order's own comparators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoScoreSortOrderTest {

    /**
     * Dates 3000, 1000, none, 2000 and scores 50, 90, none, 70 for ids 1 to 4.
     */
    private val drives = listOf(
        AutoScoreSummaryData(autoLogID = 1, startDate = 3_000L, avgScore = 50),
        AutoScoreSummaryData(autoLogID = 2, startDate = 1_000L, avgScore = 90),
        AutoScoreSummaryData(autoLogID = 3, startDate = null, avgScore = null),
        AutoScoreSummaryData(autoLogID = 4, startDate = 2_000L, avgScore = 70),
    )

    private fun ids(order: AutoScoreSortOrder) = order.sortAutoScoreItems(drives).map { it.autoLogID }

    @Test
    fun ordersByStartDateAndByScore() {
        // A missing date or score ranks below any value.
        assertEquals(listOf(1L, 4L, 2L, 3L), ids(AutoScoreSortOrder.DateDesc))
        // Ascending is the exact reverse of descending, so the missing date comes first.
        assertEquals(listOf(3L, 2L, 4L, 1L), ids(AutoScoreSortOrder.DateAsc))
        // By score, 90, 70 and 50 give 2, 4, 1, and 3 with no score is last.
        assertEquals(listOf(2L, 4L, 1L, 3L), ids(AutoScoreSortOrder.ScoreDesc))
        assertEquals(listOf(3L, 1L, 4L, 2L), ids(AutoScoreSortOrder.ScoreAsc))
        // The input list keeps its order.
        assertEquals(listOf(1L, 2L, 3L, 4L), drives.map { it.autoLogID })
    }

    @Test
    fun onlyDescendingOrdersAreOffered() {
        assertEquals(listOf(AutoScoreSortOrder.DateDesc, AutoScoreSortOrder.ScoreDesc),
            AutoScoreSortOrder.values().filter { it.isVisible() })
        // Each order's offset is its position in the list, 0 to 3.
        assertEquals(listOf(0, 1, 2, 3), AutoScoreSortOrder.values().map { it.getOffsetX() })
    }
}
