/*
 * Checks two conversions of MovieMixedViewModel: frameToTimestamp turns a frame number into a date
 * and a log time, and findLapAt picks a record by the start times set in lapStartTimes.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import app.data.prefs.LapItem
import app.lap.model.MovieData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The mixed movie's frames against the log's time: the time of a frame, and the record shown at a time. */
@RunWith(RobolectricTestRunner::class)
class MovieMixedViewModelTest {
    private val model = MovieMixedViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun aFrameIsTimedAtThirtyPerSecondFromTheEditedStartAndTheLogTimeAddsTheSyncCorrection() {
        // Frame 45 at 30 per second is 1,500 ms after editStartDate, not startDate, so 20,000 +
        // 1,500 = 21,500. The 0.5 s correction adds 500 ms for the log time.
        model.selectedRange.value = MovieData(startDate = 10_000, editStartDate = 20_000, endDate = 90_000, syncCorrectValue = 0.5f)
        val (date, logTime) = model.frameToTimestamp(45)
        assertEquals(21_500L, date.time)
        assertEquals(22_000L, logTime)
    }

    @Test
    fun theRecordShownIsTheOneWhoseTimeLastStartedBeforeIt() {
        // The records are bare proxies, and only their identity is checked.
        val records = List(3) { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LapItem::class.java)) { _, _, _ -> null } as LapItem }
        model.lapStartTimes = listOf(0L, 1_000L, 2_000L)
        // -1 lies before the first start and finds nothing. 0 equals a start and already finds
        // that start's record.
        assertNull(model.findLapAt(records, -1))
        assertSame(records[0], model.findLapAt(records, 0))
        assertSame(records[0], model.findLapAt(records, 999))
        assertSame(records[1], model.findLapAt(records, 1_500))
    }
}
