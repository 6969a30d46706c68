/*
 * Checks LapChartType against laps faked with a reflection proxy of PrefsSnapshot. Each chart's
 * flagFor reads its own property and maps it to a flag, and calcAxisRange spans the values of a
 * list of LapMarker.
 */
package e.h.a.o.model

import app.data.prefs.PrefsSnapshot
import app.viewmodel.jobs.LapComparatorViewModel.LapMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

class LapChartTypeTest {
    /** A lap whose getters answer from the map (getter name without "get"), null otherwise. */
    private fun lap(vararg values: Pair<String, Any>): PrefsSnapshot =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PrefsSnapshot::class.java)) { _, m, _ ->
            values.toMap()[m.name.removePrefix("get").replaceFirstChar { it.lowercase() }]
        } as PrefsSnapshot

    @Test
    fun eachChartTakesItsCommentFromItsOwnCoachingValue() {
        // Each property holds a different number, so a chart that read another chart's property
        // would give another flag.
        val lap = lap("countLimit" to 2, "columns" to 3, "rows" to 4, "order" to 6, "depth" to 5)
        assertEquals(listOf(LineRating.Even2, LapFlag.values()[2], CornerRating.values()[3], DriveBalance.values()[5], ThrottleRating.values()[4]),
            LapChartType.values().map { it.flagFor(lap) })
        // No coaching value, or one outside the flags, gives no comment.
        assertNull(LapChartType.AVERAGE_G.flagFor(lap()))
        assertNull(LapChartType.LOAD_BALANCE.flagFor(lap("columns" to 6)))
    }

    @Test
    fun theAxesSpanTheMarkersAndASingleValueGetsARangeOfOne() {
        val type = LapChartType.FRICTION
        val markers = listOf(lap("startStamp" to 1L, "factor" to 0.2f, "bearing" to 3f), lap("startStamp" to 2L, "factor" to 0.9f, "bearing" to 3f))
            .map { LapMarker(type, it) }
        val range = type.calcAxisRange(markers)
        // x spans the factors from 0.2 to 0.9. Both bearings are 3, so y gets 3 ± 0.5.
        assertEquals(listOf(0.2f, 0.9f, 2.5f, 3.5f), listOf(range.xAxisConfig.min, range.xAxisConfig.max, range.yAxisConfig.min, range.yAxisConfig.max))
        // A missing value plots at 0.
        assertEquals(0f, type.xValue(lap()))
    }
}
