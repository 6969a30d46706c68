package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.analytics.HelpUrls
import app.model.PreferenceKey
import app.model.UnitVariation
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLog
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import device.carlogger.CarLogger
import device.phonestorage.FolderDocumentsProvider
import io.realm.RealmList
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J16: a lap of an imported log replays in the lap detail; a seek shows that record on the G meter and in the data table. */
@RunWith(RobolectricTestRunner::class)
class LapDetailFragmentTest {
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun gates() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putString(PreferenceKey.LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST, "[]")
        System.setProperty("phone.storage", storage.root.path)
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, FolderDocumentsProvider.treeUri("LogR").toString())
    }

    @After
    fun clean() {
        runBlocking { DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.LOCAL).clear() }
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        System.clearProperty("phone.storage")
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun settle(done: () -> Boolean) {
        repeat(50) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun aSeekShowsThatRecordOnTheMeters() {
        // Lap 1 runs 1000 to 1400 ms with a record every 100 ms, so record n is the seek position n.
        val records = (0..4).map { n ->
            DataLogRecord(date = 1000L + n * 100, gps = n + 1L, speed = 50f + n * 10, latG = 0.1f * n, lonG = -0.2f * n, rev = 3000 + n * 500,
                lat = 34.84 + n * 0.001, lon = 136.54)
        }
        val log = DataLog(id = 1001, userId = "u1", placeId = "suzuka", startTime = 1000, endTime = 1400, bestIndex = 1, bestTime = 400,
            laps = RealmList(Lap(id = 1, index = 1, time = 400, startTime = 1000, endTime = 1400, score = 80, rank = 1)),
            records = RealmList(*records.toTypedArray()))
        CarLogger().add(log).writeTo(File(storage.root, "LogR").apply { mkdirs() }, "drive1")

        // The Data Log tab imports and lists the log; its row opens the lap list, the lap's row the lap detail.
        val activity: MainActivity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        settle { activity.findViewById<RecyclerView?>(R.id.data_log_list)?.let { rows(it).isNotEmpty() } == true }
        rows(activity.findViewById(R.id.data_log_list)).single().findViewById<View>(R.id.item_data_log_container).performClick()
        settle { activity.findViewById<RecyclerView?>(R.id.lap_list)?.let { rows(it).size == 1 } == true }
        rows(activity.findViewById(R.id.lap_list)).single().findViewById<View>(R.id.container).performClick()
        StartFlow.idle()
        assertEquals(R.id.lap_Detail, StartFlow.navController(activity).currentDestination?.id)
        val fragment = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as LapDetailFragment
        val model = fragment.lapDetailViewModel
        settle { model.currentLapRecords.value?.size == 5 }
        assertEquals("Lap 1", activity.findViewById<Button>(R.id.bt_current_lap).text.toString())

        // Dragging the seek bar to record 3.
        val seekBar = activity.findViewById<SeekBar>(R.id.lap_detail_seek_bar)
        seekBar.progress = 3
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 3, true)
        settle { model.recentPoints.lastOrNull()?.third == 1300L }

        val (latG, lonG, time) = model.recentPoints.last()
        assertEquals(listOf(0.3, -0.6, 1300.0), listOf(latG, lonG, time.toDouble()).map { Math.round(it * 1000) / 1000.0 })
        val table = listOf(R.id.table_data_name_1, R.id.table_data_value_1, R.id.table_data_name_6, R.id.table_data_value_6)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Speed", "80.00", "Engine speed", "4500"), table)
    }
}
