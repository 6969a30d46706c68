package app.datalog.adapter

import app.lap.model.LapScoreData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The lap list's orders: by lap time (the default), by lap number, and the rank marks (fastest first). */
class LapListRulesTest {
    private fun lap(no: Int, time: Int) = LapData(LapScoreData(lapNo = no, lapTime = time), "1", false)

    @Test fun lapsSortByTimeOrByNumberAndTheFastestLapRanksFirst() {
        val laps = listOf(lap(1, 85_000), lap(2, 83_900), lap(3, 84_500), lap(4, 83_900))
        // Equal times keep the list's order.
        assertEquals(listOf(2, 4, 3, 1), laps.sortedWith(LapTimeComparator()).map { it.lap.heading })
        assertEquals(listOf(1, 2, 3, 4), laps.reversed().sortedWith(LapNumberComparator()).map { it.lap.heading })
        assertEquals(2, laps.sortedWith(NameComparator()).first().lap.heading)
    }
}
