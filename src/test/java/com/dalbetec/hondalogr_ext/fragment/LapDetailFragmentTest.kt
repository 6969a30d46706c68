package com.dalbetec.hondalogr_ext.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.timer.PeriodicTimer
import com.dalbetec.hondalogr_ext.activity.MainActivity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A lap of an imported log replays in the lap detail; a seek shows that record on the G meter and in the data table, Play moves on from it and Pause stops. */
@RunWith(RobolectricTestRunner::class)
class LapDetailFragmentTest {
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun gates() = LapFlow.gates(storage.root)

    @After
    fun clean() = LapFlow.clean()

    @Test
    fun aSeekShowsThatRecordOnTheMetersAndPlayMovesOn() {
        // Lap 1 runs 1000 to 31000 ms with a record every 100 ms (long enough that Play can't reach its end before Pause), so record n is the seek position n;
        // the slower lap 2 runs on to 62000 ms with a record a second.
        val records = (0..300).map { n ->
            DataLogRecord(date = 1000L + n * 100, gps = n + 1L, speed = 50f + n * 10, latG = 0.1f * n, lonG = -0.2f * n, rev = 3000 + n * 500,
                lat = 34.84 + n * 0.001, lon = 136.54)
        } + (32..62).map { DataLogRecord(date = it * 1000L, gps = 300L + it, speed = 60f, lat = 35.0, lon = 136.54) }
        val log = DataLog(id = 1001, userId = "u1", placeId = "suzuka", startTime = 1000, endTime = 62000, bestIndex = 1, bestTime = 30000,
            laps = RealmList(Lap(id = 1, index = 1, time = 30000, startTime = 1000, endTime = 31000, score = 80, rank = 1),
                Lap(id = 2, index = 2, time = 31000, startTime = 31000, endTime = 62000, score = 70, rank = 2)),
            records = RealmList(*records.toTypedArray()))
        CarLogger().add(log).writeTo(File(storage.root, "LogR").apply { mkdirs() }, "drive1")

        // The Data Log tab imports and lists the log; its row opens the lap list, the lap's row the lap detail.
        val activity: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        LapFlow.settle { activity.findViewById<RecyclerView?>(R.id.data_log_list)?.let { LapFlow.rows(it).isNotEmpty() } == true }
        LapFlow.rows(activity.findViewById(R.id.data_log_list)).single().findViewById<View>(R.id.item_data_log_container).performClick()
        LapFlow.settle { activity.findViewById<RecyclerView?>(R.id.lap_list)?.let { LapFlow.rows(it).size == 2 } == true }
        LapFlow.rows(activity.findViewById(R.id.lap_list)).first().findViewById<View>(R.id.container).performClick()
        StartFlow.idle()
        assertEquals(R.id.lap_Detail, StartFlow.navController(activity).currentDestination?.id)
        val fragment = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as LapDetailFragment
        val model = fragment.lapDetailViewModel
        LapFlow.settle { model.currentLapRecords.value?.size == 301 }
        assertEquals("Lap 1", activity.findViewById<Button>(R.id.bt_current_lap).text.toString())

        // It opens in 3D; a tap on G METER shows the G meter and the four tyre circles, a tap on 3D the car again (a tap reaches an enabled button only).
        val tap = { id: Int -> activity.findViewById<Button>(id).run { assertTrue(isEnabled); performClick() }; StartFlow.idle() }
        val shown = { listOf(R.id.lap_detail_g_meter, R.id.lap_detail_tire_front_left, R.id.lap_detail_tire_front_right, R.id.lap_detail_tire_rear_left,
            R.id.lap_detail_tire_rear_right, R.id.lap_detail_vehicle_model).map { activity.findViewById<View>(it).isShown } }
        tap(R.id.lap_detail_g_meter_button)
        assertEquals(listOf(true, true, true, true, true, false), shown())
        tap(R.id.lap_detail_3d_button)
        assertEquals(listOf(false, true, true, true, true, true), shown())

        // Dragging the seek bar to record 3.
        val seekBar = activity.findViewById<SeekBar>(R.id.lap_detail_seek_bar)
        seekBar.progress = 3
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 3, true)
        LapFlow.settle { model.recentPoints.lastOrNull()?.third == 1300L }

        val (latG, lonG, time) = model.recentPoints.last()
        assertEquals(listOf(0.3, -0.6, 1300.0), listOf(latG, lonG, time.toDouble()).map { Math.round(it * 1000) / 1000.0 })
        val table = listOf(R.id.table_data_name_1, R.id.table_data_value_1, R.id.table_data_name_6, R.id.table_data_value_6)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Speed", "80.00", "Engine speed", "4500"), table)

        // Released there, Play moves the time and the seek bar on; Pause holds them. The timer's first tick runs at once, as
        // when its thread wins the race with start(); the later ones on its thread.
        val timer = fragment.playbackState
        PeriodicTimer::class.java.getField("handler").apply { isAccessible = true }.set(timer, object : Handler(timer.handler.looper) {
            override fun sendMessageAtTime(msg: Message, uptimeMillis: Long) =
                if (uptimeMillis <= SystemClock.uptimeMillis()) { msg.callback.run(); true } else super.sendMessageAtTime(msg, uptimeMillis)
        })
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        val clock = activity.findViewById<TextView>(R.id.lap_detail_current_play_time)
        assertTrue("the time reads on the white screen", clock.currentTextColor != android.graphics.Color.WHITE)
        activity.findViewById<View>(R.id.bt_play).performClick()
        LapFlow.settle { seekBar.progress >= 6 }
        assertTrue(clock.text.toString(), seekBar.progress >= 6 && clock.text.toString() != "00:00.30")
        activity.findViewById<View>(R.id.bt_play).performClick()
        Thread.sleep(200)
        StartFlow.idle()
        val paused = seekBar.progress to clock.text.toString()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        assertEquals(paused, seekBar.progress to clock.text.toString())

        // Next loads lap 2, Previous lap 1 again: the title, the total time and the seek bar's end follow.
        val lap = { listOf(activity.findViewById<Button>(R.id.bt_current_lap).text.toString(), activity.findViewById<TextView>(R.id.lap_detail_total_play_time).text.toString(),
            activity.findViewById<SeekBar>(R.id.lap_detail_seek_bar).max) }
        activity.findViewById<View>(R.id.bt_next_lap).performClick()
        LapFlow.settle { seekBar.max != 301 }
        assertEquals(listOf("Lap 2", "00:31.00", 311), lap())
        activity.findViewById<View>(R.id.bt_previous_lap).performClick()
        LapFlow.settle { seekBar.max == 301 }
        assertEquals(listOf("Lap 1", "00:30.00", 301), lap())

        // Back from the help page, the lap detail is rebuilt with its lap.
        activity.findViewById<View>(R.id.arrow_icon).performClick()
        StartFlow.idle()
        assertEquals(R.id.setting_commentary, StartFlow.navController(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        LapFlow.settle { activity.findViewById<SeekBar?>(R.id.lap_detail_seek_bar)?.max == 301 }
        assertEquals(R.id.lap_Detail, StartFlow.navController(activity).currentDestination?.id)
        assertEquals(listOf("Lap 1", "00:30.00", 301), lap())
    }
}
