package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.HelpUrls
import app.datalog.repository.StartupRepository
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.UnitVariation
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** From a lap of a log on this phone, VS lists the phone's logs at the same location to compare with. */
@RunWith(RobolectricTestRunner::class)
class VsModeFlowTest {
    private val db get() = DBModel(DBModel.getDatabase(MyApplication.instance))
    private val start = 1_700_000_000_000L
    private val day = 86_400_000L

    @Before
    fun gates() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: only the logs on this phone.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        runBlocking {
            db.recordDao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 3_600_000, lapNum = 2, bestLapTime = 95_120, locationID = "track-a"),
                LapLog(logID = 2, startDate = start + day, endDate = start + day + 3_600_000, lapNum = 3, bestLapTime = 93_400, locationID = "track-a"),
                LapLog(logID = 3, startDate = start + 2 * day, endDate = start + 2 * day + 3_600_000, lapNum = 1, bestLapTime = 90_000, locationID = "track-b"),
            )
            db.settingsDao.insertRecords(
                LapScoreData(key = LapScoreData.getDataKey(1, 2), logId = 1, lapId = 2, lapNo = 2, lapStartTime = start + 100_000, lapTime = 95_120),
                LapScoreData(key = LapScoreData.getDataKey(2, 1), logId = 2, lapId = 1, lapNo = 1, lapStartTime = start + day + 100_000, lapTime = 93_400),
            )
        }
    }

    @After
    fun clean() {
        runBlocking {
            db.recordDao.clearRecordTags()
            db.settingsDao.clearRecords()
            db.eventDao.clearMedia()
        }
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }

    private fun settle(done: () -> Boolean) {
        repeat(50) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }

    private fun rows(list: RecyclerView, text: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    @Test
    fun vsListsTheLogsAtTheLapsLocation() {
        val activity: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        settle { StartFlow.navController(activity).currentDestination?.id == R.id.data_Log }
        // What the lap detail's VS button opens for lap 2 of log 1.
        StartFlow.navController(activity).navigate(
            R.id.vs_Log_Select,
            bundleOf("logId" to 1L, "lapId" to 2L, "referenceType" to DataLogReferenceType.LOCAL, "otherUserId" to "", "locationName" to "Track A")
        )
        StartFlow.idle()
        assertEquals(R.id.vs_Log_Select, StartFlow.navController(activity).currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.vs_log_select_list)
        settle { rows(list, R.id.vs_log_lap_score_text).size == 2 }
        assertEquals("01:35.12", activity.findViewById<TextView>(R.id.vs_log_select_lap_time_text).text.toString())
        // Newest first; the log at the other track is not offered.
        assertEquals(listOf("01:33.40", "01:35.12"), rows(list, R.id.vs_log_lap_score_text))

        // Log 2: its laps, beside the lap they are compared with.
        list.getChildAt(0).performClick()
        StartFlow.idle()
        assertEquals(R.id.vs_Lap_Select, StartFlow.navController(activity).currentDestination?.id)
        val laps = activity.findViewById<RecyclerView>(R.id.lap_list)
        settle { rows(laps, R.id.lap_time_text).isNotEmpty() }
        assertEquals(listOf("01:33.40"), rows(laps, R.id.lap_time_text))
        assertEquals("01:35.12", activity.findViewById<TextView>(R.id.comparison_source_lap_time_text).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun vsModeShowsBothLapsInTheSummary() {
        // Both laps with their vehicle records: log 1 lap 2 up to 120 km/h, log 2 lap 1 up to 140.
        runBlocking {
            db.settingsDao.insertRecords(
                LapScoreData(key = LapScoreData.getDataKey(1, 2), logId = 1, lapId = 2, lapNo = 2, lapStartTime = start + 100_000, lapEndTime = start + 195_120, lapTime = 95_120),
                LapScoreData(key = LapScoreData.getDataKey(2, 1), logId = 2, lapId = 1, lapNo = 1, lapStartTime = start + day + 100_000, lapEndTime = start + day + 193_400, lapTime = 93_400),
            )
            db.eventDao.insertMedia(*listOf(1L to start, 2L to start + day).flatMap { (log, t0) ->
                (0..4).map { s ->
                    VehicleLog(key = "$log-$s", logID = log, date = t0 + 100_000 + s * 100L, gpsDate = t0 + 100_000 + s * 100L, speed = 100f + s * 5 * log,
                        steeringAngle = 0, latG = 0f, lonG = 0f, gearPosition = 3, rev = 3000, coolantTemp = 80, yawRate = 0,
                        outTemp = 20, atmos = 100, accelPedalPosition = 50, intakeAirTemp = 25, odometer = 0, brakePressure = 0,
                        clutchPedalPosition = 0, boostPressure = 0, latitude = 35.0 + s / 10_000.0, longitude = 136.0)
                }
            }.toTypedArray())
        }
        val activity: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        settle { StartFlow.navController(activity).currentDestination?.id == R.id.data_Log }
        StartFlow.navController(activity).navigate(
            R.id.vs_Log_Select,
            bundleOf("logId" to 1L, "lapId" to 2L, "referenceType" to DataLogReferenceType.LOCAL, "otherUserId" to "", "locationName" to "Track A")
        )
        StartFlow.idle()
        val list = activity.findViewById<RecyclerView>(R.id.vs_log_select_list)
        settle { rows(list, R.id.vs_log_lap_score_text).size == 2 }
        list.getChildAt(0).performClick()
        StartFlow.idle()
        val laps = activity.findViewById<RecyclerView>(R.id.lap_list)
        settle { rows(laps, R.id.lap_time_text).isNotEmpty() }
        // Lap 1 of log 2 against lap 2 of log 1.
        laps.getChildAt(0).findViewById<View>(R.id.container).performClick()
        StartFlow.idle()
        assertEquals(R.id.vs_Mode, StartFlow.navController(activity).currentDestination?.id)
        val summary = activity.findViewById<RecyclerView>(R.id.vs_mode_driving_summary_info)
        settle { summary.adapter?.itemCount ?: 0 > 0 }
        val names = rows(summary, R.id.vs_mode_summary_name)
        val lapTime = names.indexOf(activity.getString(R.string.vs_003_004))
        val topSpeed = names.indexOf(activity.getString(R.string.vs_003_005))
        assertEquals("#02 01:35.12", rows(summary, R.id.vs_mode_summary_source)[lapTime])
        assertEquals("#01 01:33.40", rows(summary, R.id.vs_mode_summary_target)[lapTime])
        assertEquals("120.00 km/h", rows(summary, R.id.vs_mode_summary_source)[topSpeed])
        assertEquals("140.00 km/h", rows(summary, R.id.vs_mode_summary_target)[topSpeed])
        // The G meter's scale and values each stand apart.
        val meter = activity.findViewById<View>(R.id.vs_center_gmeter_view)
        val labels = MovieFlow.gMeterLabels(meter)
        assertTrue(labels.toString(), labels.all { !it.isEmpty } && MovieFlow.apart(labels))
        // In its VS mode the meter shows a second max-scale line, the two coloured as the two laps.
        assertEquals(View.VISIBLE, meter.findViewById<View>(R.id.max_scale_vs_text).visibility)
        assertEquals(listOf(R.color.vs_mode_source, R.color.vs_mode_target).map(activity::getColor),
            listOf(R.id.max_scale_line_view, R.id.max_scale_line_vs_view).map { (meter.findViewById<View>(it).background as ColorDrawable).color })
        // The G-meter panel holds its whole content: the bottom tyre row ends inside it.
        val panel = activity.findViewById<ViewGroup>(R.id.vs_mode_g_meter_view)
        val tyre = panel.findViewById<View>(R.id.vs_bottomleft_tire_friction_view1)
        val tyreBottom = Rect(0, 0, tyre.width, tyre.height).also { panel.offsetDescendantRectToMyCoords(tyre, it) }.bottom
        assertTrue("$tyreBottom > ${panel.height}", tyre.height > 0 && tyreBottom <= panel.height)

        // Play runs to the longer lap's end, its 5th record at 00:00.50, and ends there; so does Play after a seek past the middle.
        val clock = activity.findViewById<TextView>(R.id.vs_control_current_time)
        val player = activity.findViewById<ImageView>(R.id.vs_control_button_player)
        val seekBar = activity.findViewById<SeekBar>(R.id.vs_control_seekbar)
        val ended = { shadowOf(player.drawable).createdFromResId == R.drawable.reset }
        player.performClick()
        settle { ended() }
        assertEquals(listOf("00:00.50", true), listOf(clock.text.toString(), ended()))
        // The clock and the summary's row names stand out from the screen's background.
        val readable = listOf(clock, activity.findViewById<TextView>(R.id.vs_control_total_time), summary.getChildAt(0).findViewById<TextView>(R.id.vs_mode_summary_name))
            .map { ColorUtils.calculateContrast(it.currentTextColor, activity.getColor(R.color.colorBackground)) }
        assertTrue(readable.toString(), readable.all { it >= 4.5 })
        shadowOf(seekBar).onSeekBarChangeListener.run { onStartTrackingTouch(seekBar); seekBar.progress = 300; onProgressChanged(seekBar, 300, true); onStopTrackingTouch(seekBar) }
        StartFlow.idle()
        assertEquals(listOf("00:00.30", false), listOf(clock.text.toString(), ended()))
        player.performClick()
        settle { ended() }
        assertEquals(listOf("00:00.50", true), listOf(clock.text.toString(), ended()))

        // The help icon opens the commentary; back returns to the VS mode, its panels built again.
        activity.findViewById<View>(R.id.arrow_icon).performClick()
        StartFlow.idle()
        assertEquals(R.id.setting_commentary, StartFlow.navController(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        StartFlow.idle()
        assertEquals(R.id.vs_Mode, StartFlow.navController(activity).currentDestination?.id)
        val shown = activity.findViewById<RecyclerView>(R.id.vs_mode_driving_summary_info)
        settle { shown.adapter?.itemCount ?: 0 > 0 }
        assertEquals("140.00 km/h", rows(shown, R.id.vs_mode_summary_target)[topSpeed])
        // Each panel holds one page, not a new one stacked on the page it held before.
        val held = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.map { it.id }
        assertEquals(listOf(1, 1, 1, 1, 1), (VsModeFragment.ComparePage.values().map { it.sourceId } + R.id.vs_mode_map_view).map { id -> held.count { it == id } })

        // Back from the VS mode, its playback timer's thread ends with the screen.
        val timer = (StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as VsModeFragment).progressState.handler.looper.thread
        activity.onBackPressedDispatcher.onBackPressed()
        StartFlow.idle()
        timer.join(2_000)
        assertEquals(false, timer.isAlive)
    }
}
