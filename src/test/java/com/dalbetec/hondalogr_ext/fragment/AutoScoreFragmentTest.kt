package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckedTextView
import com.dalbetec.hondalogr_ext.custom.TimeTransitionChart
import android.widget.Spinner
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.HelpUrls
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import android.widget.EditText
import app.vsdata.autoscore.AutoScoreSummaryData
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLog
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.concurrent.CountDownLatch

/** The Auto Score tab, the app's home once set up, lists the drives on the phone. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreFragmentTest {

    @Before
    fun setUp() {
        AutoScoreFlow.setUp()
        // A region without a server: the phone's scores only.
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
    }

    @After
    fun tearDown() = AutoScoreFlow.tearDown()

    private fun shownTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id) }
            .filter { (it.parent as View).visibility == View.VISIBLE }
            .map { it.text.toString() }

    @Test
    fun theTabListsThePhonesDrivesByDay() {
        runBlocking {
            DBModel().configDao.insertAll(
                AutoScoreSummaryData(autoLogID = 1, startDate = AutoScoreFlow.daysAgoAt(1, 8), endDate = AutoScoreFlow.daysAgoAt(1, 9), avgScore = 81),
                AutoScoreSummaryData(autoLogID = 2, startDate = AutoScoreFlow.daysAgoAt(1, 18), endDate = AutoScoreFlow.daysAgoAt(1, 19), avgScore = 64),
                AutoScoreSummaryData(autoLogID = 3, startDate = AutoScoreFlow.daysAgoAt(3, 12), endDate = AutoScoreFlow.daysAgoAt(3, 13), avgScore = 72),
            )
        }
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.auto_score, StartFlow.navController(second).currentDestination?.id)

        val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score).size == 3 }

        // Newest first, under a header for each day.
        assertEquals(listOf("64", "81", "72"), shownTexts(list, R.id.drive_score))
        assertEquals(listOf("18:00", "08:00", "12:00"), shownTexts(list, R.id.start_time))
        assertEquals(second.getString(R.string.autoScore_001_007_2), shownTexts(list, R.id.auto_score_list_header_sction_name).first())
        assertEquals(2, shownTexts(list, R.id.auto_score_list_header_sction_name).size)
        // Without a server the reference switch is hidden.
        assertEquals(View.GONE, second.findViewById<View>(R.id.auto_score_list_reference).visibility)

        // Best score first: each run of one day's drives under its own header.
        second.findViewById<Spinner>(R.id.auto_score_list_soat).setSelection(1)
        AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score) == listOf("81", "72", "64") }
        assertEquals(listOf("81", "72", "64"), shownTexts(list, R.id.drive_score))
        assertEquals(3, shownTexts(list, R.id.auto_score_list_header_sction_name).size)

        // The help icon opens the commentary, whose icon opens the manual at the same section; back returns to the list.
        val nav = StartFlow.navController(second)
        second.findViewById<View>(R.id.arrow_icon).performClick()
        StartFlow.idle()
        assertEquals(R.id.setting_commentary, nav.currentDestination?.id)
        assertEquals(second.getString(R.string.settingCommentary_001_001), second.findViewById<TextView>(R.id.time_text).text.toString())
        second.findViewById<View>(R.id.arrow_icon).performClick()
        StartFlow.idle()
        assertEquals(R.id.setting_manual, nav.currentDestination?.id)
        assertEquals(HelpUrls.getSection5Url(), shadowOf(second.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        repeat(2) { second.onBackPressedDispatcher.onBackPressed(); StartFlow.idle() }
        assertEquals(R.id.auto_score, nav.currentDestination?.id)
        val shown = second.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(second) { shownTexts(shown, R.id.drive_score).size == 3 }
        assertEquals(3, shownTexts(shown, R.id.drive_score).size)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loggedInTheTabListsTheServersDrives() {
        val server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        try {
            // A region with a server.
            SettingsStore().putInt(PreferenceKey.VARIATION, 0)
            server.addUser("driver1", "1234")
            server.putAutoScore("driver1", BackendServer.sampleAutoScore(AutoScoreFlow.daysAgoAt(2, 7), 77))
            server.putAutoScore("driver1", BackendServer.sampleAutoScore(AutoScoreFlow.daysAgoAt(1, 21), 58))
            server.addUser("someone", "0000")
            server.putAutoScore("someone", BackendServer.sampleAutoScore(AutoScoreFlow.daysAgoAt(1, 6), 99))

            val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
            second.findViewById<EditText>(R.id.login_user_id_edit_text).setText("driver1")
            second.findViewById<EditText>(R.id.login_pin_edit_text).setText("1234")
            second.findViewById<TextView>(R.id.login_submit_button).performClick()
            AutoScoreFlow.waitFor(second) { StartFlow.navController(second).currentDestination?.id == R.id.auto_score }

            val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
            AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score).size == 2 }
            assertEquals(listOf("58", "77"), shownTexts(list, R.id.drive_score))
            assertEquals(listOf("21:00", "07:00"), shownTexts(list, R.id.start_time))
            // On a 360 dp wide screen the sort spinner keeps clear of the Log management button.
            assertEquals(true, second.findViewById<View>(R.id.auto_score_list_soat).right <= second.findViewById<View>(R.id.auto_score_log_management).left)

            // The phone chosen while the server's list is still unanswered: the server load is
            // cancelled inside its HTTP call and ends without "The server could not be reached.".
            server.listGate = CountDownLatch(1)
            second.findViewById<Spinner>(R.id.auto_score_list_soat).setSelection(1)
            AutoScoreFlow.waitFor(second) { server.listsHeld == 1 }
            second.findViewById<Spinner>(R.id.auto_score_list_reference).setSelection(AutoScoreReferenceType.local.position)
            AutoScoreFlow.waitFor(second) { second.findViewById<View>(R.id.auto_score_list_none).isShown }
            assertEquals(listOf(1, true, 0), listOf(server.listsHeld, second.findViewById<View>(R.id.auto_score_list_none).isShown,
                ShadowDialog.getShownDialogs().count { it.isShowing }))

            // The server stopped: back on its list, its error shows; Calendar and Graph tapped at once
            // load again and fail again, and the error still shows in one dialog, not one over another.
            server.listGate.countDown()
            server.stop()
            val errors = { ShadowDialog.getShownDialogs().distinct().filter { it.isShowing }.map { it.findViewById<TextView>(R.id.message_text).text.toString() } }
            second.findViewById<Spinner>(R.id.auto_score_list_reference).setSelection(AutoScoreReferenceType.server.position)
            AutoScoreFlow.waitFor(second) { errors().isNotEmpty() }
            second.findViewById<View>(R.id.auto_score_calender_button).performClick()
            second.findViewById<View>(R.id.auto_score_graph_button).performClick()
            AutoScoreFlow.waitFor(second) { errors().size > 1 }
            assertEquals(listOf(second.getString(R.string.autoScore_alert_server_error)), errors())
        } finally {
            server.listGate.countDown()
            server.stop()
            System.clearProperty(ServerRegion.SERVER_PROPERTY)
        }
    }

    @Test
    fun theCalendarListsTheChosenDaysDrivesAndMarksDaysWithDrives() {
        // The first open after copying two logs: the list, the graph and the calendar all show them.
        val today = AutoScoreFlow.daysAgoAt(0, 0)
        AutoScoreFlow.copyLogs(AutoLog(id = 1, startTime = today + 3_600_000, endTime = today + 7_200_000, avgScore = 90),
            AutoLog(id = 2, startTime = AutoScoreFlow.daysAgoAt(40, 8), endTime = AutoScoreFlow.daysAgoAt(40, 9), avgScore = 55))
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score).isNotEmpty() }
        // The graph's total line starts at the older drive's month.
        val chart = second.findViewById<TimeTransitionChart>(R.id.auto_score_graph_chart)
        AutoScoreFlow.waitFor(second) { chart.data != null }
        assertEquals(550f, chart.data.dataSets.single { it.label == "All" }.getEntryForIndex(0).y)

        // The calendar starts on today: the list holds today's drives only.
        second.findViewById<View>(R.id.auto_score_calender_button).performClick()
        // The Graph side, now unselected, keeps its label readable on its button.
        val graphButton = second.findViewById<Button>(R.id.auto_score_graph_button)
        assertNotEquals(graphButton.currentTextColor, graphButton.backgroundTintList!!.getColorForState(graphButton.drawableState, 0))
        AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score) == listOf("90") }
        assertEquals(listOf("90"), shownTexts(list, R.id.drive_score))
        val calendar = second.findViewById<MaterialCalendarView>(R.id.auto_score_calender)
        val todayCell = cells(calendar).single { it.isEnabled && it.text.toString() == Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString() }
        AutoScoreFlow.waitFor(second) { todayCell.background != null }
        assertEquals(true, todayCell.background != null)
        assertEquals(listOf(todayCell), cells(calendar).filter { it.isEnabled && it.background != null })
        // Today is the selected day: its number shows through the circle over it.
        assertEquals(true, Color.alpha((todayCell.foreground.current as GradientDrawable).color!!.defaultColor) < 255)
    }

    @Test
    fun graphAndCalendarTappedAtOnceAfterTheFirstOpenShowEveryCopiedDrive() = listOf(3, 12).forEach { count ->
        // Each count a first open of its own: the taps come while its import still runs.
        if (count == 12) { tearDown(); setUp() }
        // One drive a day before today; the last file read, the newest drive, scores best.
        val days = (count downTo 1).toList()
        AutoScoreFlow.copyLogs(*days.mapIndexed { i, d -> AutoLog(id = 10L + i, startTime = AutoScoreFlow.daysAgoAt(d, 8),
            endTime = AutoScoreFlow.daysAgoAt(d, 9), avgScore = 50 + i) }.toTypedArray())
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        second.findViewById<View>(R.id.auto_score_calender_button).performClick()
        second.findViewById<View>(R.id.auto_score_graph_button).performClick()
        val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
        val chart = second.findViewById<TimeTransitionChart>(R.id.auto_score_graph_chart)
        val best = { chart.data?.dataSets?.singleOrNull { it.label == "All" }?.yMax }
        AutoScoreFlow.waitFor(second) { shownTexts(list, R.id.drive_score).size == count && best() == (49f + count) * 10 }
        assertEquals(listOf(count, (49f + count) * 10), listOf(shownTexts(list, R.id.drive_score).size, best()))
        second.findViewById<View>(R.id.auto_score_calender_button).performClick()
        StartFlow.idle()
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val marked = days.map { Calendar.getInstance().apply { timeInMillis = AutoScoreFlow.daysAgoAt(it, 8) } }
            .filter { it.get(Calendar.MONTH) == month }.map { it.get(Calendar.DAY_OF_MONTH).toString() }
        val calendar = second.findViewById<MaterialCalendarView>(R.id.auto_score_calender)
        val shownMarks = { cells(calendar).filter { it.isEnabled && it.background != null }.map { it.text.toString() } }
        // The day's list (no drive today) loaded too, so no load runs on into the next open.
        AutoScoreFlow.waitFor(second) { shownMarks() == marked && second.findViewById<View>(R.id.auto_score_list_none).isShown }
        assertEquals(marked, shownMarks())
        // No "The scores could not be read." for the loads the taps cancelled.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    private fun cells(group: android.view.ViewGroup): List<CheckedTextView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is CheckedTextView -> listOf(child)
            is android.view.ViewGroup -> cells(child)
            else -> emptyList()
        }
    }

    @Test
    fun theGraphDrawsALineForEachSceneAndTheTotal() {
        runBlocking {
            DBModel().configDao.insertAll(
                AutoScoreSummaryData(autoLogID = 1, startDate = AutoScoreFlow.daysAgoAt(60, 8), endDate = AutoScoreFlow.daysAgoAt(60, 9), avgScore = 81,
                    avgAcc = 70, avgDec = 60, avgTur = 50, avgStr = 40, avgCom = 30),
            )
        }
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val chart = second.findViewById<TimeTransitionChart>(R.id.auto_score_graph_chart)
        AutoScoreFlow.waitFor(second) { (chart.data?.dataSetCount ?: 0) > 0 }

        // One line a scene and one for the total, each a single point; scores 0..100 run up the
        // chart's 0..1000.
        val lines = chart.data.dataSets.associate { it.label to it.getEntryForIndex(0).y }
        assertEquals(mapOf("acceleration" to 700f, "deceleration" to 600f, "turning" to 500f,
            "straight" to 400f, "composite" to 300f, "All" to 810f), lines)
        // The chart shows in place of the no-data note, 100 at its top.
        val noData = second.findViewById<View>(R.id.auto_score_graph_chart_panel)
        assertEquals(listOf(true, false), listOf(chart.isShown, noData.isShown))
        assertEquals("100", chart.axisLeft.valueFormatter.getAxisLabel(1000f, chart.axisLeft))

        // The month view holds no drive: the note shows instead of the chart.
        second.findViewById<Spinner>(R.id.auto_score_graph_range).setSelection(1)
        AutoScoreFlow.waitFor(second) { noData.isShown }
        assertEquals(listOf(false, true), listOf(chart.isShown, noData.isShown))
    }
}
