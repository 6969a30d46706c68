/*
 * Writes a two-lap log with CarLogger into the temporary folder's LogR directory. It then taps
 * from the Data Log tab to lap 1's detail and on to the score detail, checking the compared laps,
 * the first row's texts and chart, and each score item's comment. LapFlow.gates prepares the run
 * with the temporary folder before each test and LapFlow.clean undoes it afterwards. Loading
 * happens off the tapped steps, so each step waits through LapFlow.settle or StartFlow.idle before
 * it looks at the screen.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.custom.DistributionChart
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLog
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap
import device.carlogger.CarLogger
import io.realm.RealmList
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The score detail of an imported lap plots every lap of the log and shows that lap's comments. */
@RunWith(RobolectricTestRunner::class)
class ScoreDetailFragmentTest {
    /**
     * A fresh folder for each test, removed after it.
     */
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun gates() = LapFlow.gates(storage.root)

    @After
    fun clean() = LapFlow.clean()

    @Test
    fun theScoreDetailShowsTheLapsScores() {
        // Two laps; lap 1 has entry G 0.8 / cornering G 0.6 and coaching values 4, 5, 2, 7, 1.
        val records = (0..4).map { n -> DataLogRecord(date = 1000L + n * 100, gps = n + 1L, speed = 50f, lat = 34.84 + n * 0.001, lon = 136.54) }
        // Lap 1 runs from 1000 to 1400 and lap 2 from 1400 to 1800, 400 each. The five records are
        // dated 1000, 1100 ... 1400, all within lap 1's span.
        val log = DataLog(id = 1001, userId = "u1", placeId = "suzuka", startTime = 1000, endTime = 1800, bestIndex = 1, bestTime = 400,
            laps = RealmList(
                Lap(id = 1, index = 1, time = 400, startTime = 1000, endTime = 1400, oagEntry = 0.8f, oagCorner = 0.6f,
                    cAverage = 4, cBalance = 5, cFriction = 2, cSaturation = 7, cVariation = 1, score = 80, rank = 1),
                Lap(id = 2, index = 2, time = 400, startTime = 1400, endTime = 1800, oagEntry = 0.5f, oagCorner = 0.7f,
                    cAverage = 1, cBalance = 1, cFriction = 1, cSaturation = 1, cVariation = 1, score = 60, rank = 2)),
            records = RealmList(*records.toTypedArray()))
        // mkdirs creates LogR first, so the file is written under it as "drive1".
        CarLogger().add(log).writeTo(File(storage.root, "LogR").apply { mkdirs() }, "drive1")

        // Data Log tab → the log's lap list → lap 1's detail → its score page → Score detail.
        val activity: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        // Waits until the data log list has rows, since the file is read after the tab opens.
        LapFlow.settle { activity.findViewById<RecyclerView?>(R.id.data_log_list)?.let { LapFlow.rows(it).isNotEmpty() } == true }
        LapFlow.rows(activity.findViewById(R.id.data_log_list)).single().findViewById<View>(R.id.item_data_log_container).performClick()
        LapFlow.settle { activity.findViewById<RecyclerView?>(R.id.lap_list)?.let { LapFlow.rows(it).size == 2 } == true }
        // The first row of the two is lap 1.
        LapFlow.rows(activity.findViewById(R.id.lap_list)).first().findViewById<View>(R.id.container).performClick()
        StartFlow.idle()
        // The cast fails if the primary fragment is anything but the lap detail.
        val lapDetail = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as LapDetailFragment
        // Five is every record of the log, all dated within lap 1.
        LapFlow.settle { lapDetail.lapDetailViewModel.currentLapRecords.value?.size == 5 }
        LapFlow.settle { activity.findViewById<Button?>(R.id.bt_score_detail) != null }
        activity.findViewById<Button>(R.id.bt_score_detail).performClick()
        StartFlow.idle()
        assertEquals(R.id.score_Detail, StartFlow.navController(activity).currentDestination?.id)

        // The cast fails if the primary fragment is anything but the score detail.
        val fragment = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as ScoreDetailFragment
        val items = fragment.viewModel.comparedLaps.getItems()
        // Waits until every compared item has a marker for each of the two laps, and the fifth
        // (last) item has its comment.
        LapFlow.settle { items.all { it.markerList.getItems().size == 2 } && items[4].sectorLive.value != null }
        assertEquals(1, fragment.viewModel.progress.value)
        // Average G plots both laps at (entry G, cornering G).
        assertEquals(listOf(0.8f to 0.6f, 0.5f to 0.7f), items[0].markerList.getItems().map { it.x to it.y })

        // The first chart's row names its axes and gives lap 1's comment.
        val row = LapFlow.rows(activity.findViewById(R.id.data_log_score_detail_list)).first()
        // Title, both axis labels and the comment of the first row.
        val texts = listOf(R.id.data_log_score_detail_title, R.id.data_log_score_detail_chart_x_label, R.id.data_log_score_detail_chart_y_label, R.id.data_log_score_detail_comment)
            .map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Average G", "Entry G", "Cornering G", "Average G: good."), texts)
        // They read on the white screen.
        assertTrue(listOf(R.id.data_log_score_detail_title, R.id.data_log_score_detail_comment).none { row.findViewById<TextView>(it).currentTextColor == Color.WHITE })
        // Its chart plots the other lap faded, lap 1 ringed, and the x = y diagonal.
        val chart = row.findViewById<DistributionChart>(R.id.data_log_score_detail_chart)
        // The data sets must come in this order and with these labels.
        assertEquals(listOf("other", "current_border", "current", "center_line"), chart.data.lineData.dataSets.map { it.label })
        // Lap 2's smaller entry G sits nearer the x axis's minimum end than lap 1's.
        val x = { label: String -> chart.data.lineData.dataSets.first { it.label == label }.getEntryForIndex(0).x }
        // Lap 2's entry G of 0.5 plots left of lap 1's 0.8.
        assertTrue(x("other") < x("current"))
        // Each sectorLive value is a string resource id, resolved here. Lap 1's values 4, 5, 2, 7,
        // 1 give these five comments, in the same order as the score items.
        val comments = items.map { activity.getString(it.sectorLive.value!!) }
        assertEquals(listOf("Average G: good.", "Load balance: very good.", "Friction circle use: fair.",
            "Tire saturation: good front and rear.", "Load variation: poor."), comments)
    }
}
