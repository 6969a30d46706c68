package com.dalbetec.hondalogr_ext.viewmodel

import app.vsdata.autoscore.AutoScoreSummaryData
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.DateGroup
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.GraphPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

/** The Auto Score list's and graph's summaries of the drives. */
class AutoScoreViewModelTest {

    private fun at(day: Int, hour: Int): Long =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, day, hour, 0) }.timeInMillis

    private fun drive(id: Long, day: Int, hour: Int, score: Int?, acc: Int? = null) =
        AutoScoreSummaryData(autoLogID = id, startDate = at(day, hour), endDate = at(day, hour + 1), avgScore = score, avgAcc = acc)

    @Test
    fun aGraphPointTakesEachScenesBestScoreOfTenOrMore() {
        val point = GraphPoint(at(1, 0), listOf(drive(1, 1, 8, 55, acc = 9), drive(2, 2, 8, 70, acc = 40), drive(3, 3, 8, null, acc = 35)))
        assertEquals(70, point.totalScore)
        assertEquals(40, point.accelerationScore)
        // Scores under 10 and missing ones count as none.
        val low = GraphPoint(at(1, 0), listOf(drive(1, 1, 8, 9, acc = 9), drive(2, 1, 9, null)))
        assertNull(low.totalScore)
        assertNull(low.decelerationScore)
    }

    @Test
    fun listGroupsFollowTheDayOrTheScoreRuns() {
        val drives = listOf(drive(1, 5, 18, 64), drive(2, 5, 8, 81), drive(3, 3, 12, 72))
        // By date: one group a day, in the order the drives come.
        val byDate = DateGroup.groupItemsByDate(drives, false, false)
        assertEquals(listOf(at(5, 0), at(3, 0)), byDate.map { it.date })
        assertEquals(listOf(listOf(1L, 2L), listOf(3L)), byDate.map { g -> g.items.map { it.id } })
        // By score: best first, a new group whenever the day changes between neighbours.
        val byScore = DateGroup.groupItemsByDate(drives, true, true)
        assertEquals(listOf(listOf(2L), listOf(3L), listOf(1L)), byScore.map { g -> g.items.map { it.id } })
        assertEquals(listOf(at(5, 0), at(3, 0), at(5, 0)), byScore.map { it.date })
        assertEquals(true, byScore.first().items.first().highlighted)
    }
}
