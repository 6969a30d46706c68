/*
 * Writes a three-lap log into a temporary LogR folder with CarLogger and serves it through
 * FolderDocumentsProvider. It then starts MainActivity via StartFlow, opens the log from the Data
 * Log tab, and checks the lap list order, a memo stored in the local source, and deleting a lap in
 * management mode through the DeleteDialog. The @After clears the local source and resets storage,
 * variation and StartFlow.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.StartupRepository
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.analytics.HelpUrls
import app.location.SettingsStore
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

/** An imported log opens from the Data Log list into its lap list; a memo is stored and a lap deleted. */
@RunWith(RobolectricTestRunner::class)
class LapListFragmentTest {
    @get:Rule val storage = TemporaryFolder()
    /**
     * A getter, so each use builds a new DataLogRepository2 and takes its local source.
     */
    private val local get() = DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.LOCAL)

    @Before
    fun gates() {
        runBlocking { StartupRepository().deleteUserInfo() }
        // The storage property is set before the provider is created on the temporary folder.
        System.setProperty("phone.storage", storage.root.path)
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        // Lap 2 (83.9 s) is the fastest, which matches bestIndex 2 and bestTime 83 900. Each lap
        // starts where the last ended: …000 + 85 000 = …085 000, + 83 900 = …168 900, and + 84 500
        // = …253 400.
        val log = DataLog(id = 501, userId = "u1", placeId = "suzuka", startTime = 1_700_000_000_000, endTime = 1_700_000_900_000,
            bestIndex = 2, bestTime = 83_900, bestScore = 85, weather = "", memo = "",
            laps = RealmList(
                Lap(id = 11, index = 1, time = 85_000, startTime = 1_700_000_000_000, endTime = 1_700_000_085_000, score = 80),
                Lap(id = 12, index = 2, time = 83_900, startTime = 1_700_000_085_000, endTime = 1_700_000_168_900, score = 85),
                Lap(id = 13, index = 3, time = 84_500, startTime = 1_700_000_168_900, endTime = 1_700_000_253_400, score = 82)),
            records = RealmList(
                DataLogRecord(date = 1_700_000_010_000, gps = 1, speed = 80f, lat = 34.84, lon = 136.54),
                DataLogRecord(date = 1_700_000_100_000, gps = 2, speed = 90f, lat = 34.85, lon = 136.55),
                DataLogRecord(date = 1_700_000_200_000, gps = 3, speed = 85f, lat = 34.86, lon = 136.56)))
        CarLogger().add(log).writeTo(File(storage.root, "LogR").apply { mkdirs() }, "drive1")
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: the Data Log tab lists the logs on this phone.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, FolderDocumentsProvider.treeUri("LogR").toString())
    }

    @After
    fun clean() {
        runBlocking { local.clear() }
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        // Settings are reset after the local source is cleared, so the next test starts in
        // variation 5 with no storage path.
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        System.clearProperty("phone.storage")
        StartFlow.reset()
    }

    /**
     * Returns as soon as done() holds. Otherwise it runs up to 60 rounds of 100 ms looper time and
     * a 20 ms sleep, then returns without failing.
     */
    private fun settle(done: () -> Boolean) {
        repeat(60) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Laying out at 1080 × 1920 creates the visible rows, so only rows that fit that height are
     * read.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each row reads as number and time, for example "#02 01:23.90".
     */
    private fun lapRows(activity: MainActivity) = rows(activity.findViewById(R.id.lap_list)).map {
        it.findViewById<TextView>(R.id.lap_number_text).text.toString() + " " + it.findViewById<TextView>(R.id.lap_time_text).text
    }

    @Test
    fun anImportedLogsLapsAreListedAMemoIsStoredAndALapDeleted() {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        settle { activity.findViewById<RecyclerView?>(R.id.data_log_list)?.let { rows(it).isNotEmpty() } == true }
        rows(activity.findViewById(R.id.data_log_list)).single().findViewById<View>(R.id.item_data_log_container).performClick()
        // The log's single row opens the lap list; the test waits until all three laps are laid
        // out.
        settle { activity.findViewById<RecyclerView?>(R.id.lap_list)?.let { rows(it).size == 3 } == true }
        assertEquals(R.id.lap_List, StartFlow.navController(activity).currentDestination?.id)
        // Fastest first; the fastest lap carries the first-place mark.
        assertEquals(listOf("#02 01:23.90", "#03 01:24.50", "#01 01:25.00"), lapRows(activity))
        // In fastest-first order the first row is lap 2.
        val first = rows(activity.findViewById(R.id.lap_list)).first()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.rank_icon).visibility)

        val memo = activity.findViewById<EditText>(R.id.memo_edittext)
        memo.requestFocus()
        memo.setText("wet in turn 2")
        // Focus is cleared after typing, and the test then polls the local log until its memo
        // matches.
        memo.clearFocus()
        settle { runBlocking { (local.getDataLog(501, false).second as LapLog).memo } == "wet in turn 2" }
        assertEquals("wet in turn 2", runBlocking { (local.getDataLog(501, false).second as LapLog).memo })
        // After the memo is stored, the test waits for any dialog in the lap list and dismisses
        // each one before managing laps.
        settle { dialogs(activity).isNotEmpty() }
        dialogs(activity).forEach { it.dismiss() }
        StartFlow.idle()

        // Manage, check lap 3, delete and overwrite the log.
        activity.findViewById<View>(R.id.management_button).performClick()
        StartFlow.idle()
        // Row 1 in the fastest-first order is lap 3 (#03 01:24.50).
        rows(activity.findViewById(R.id.lap_list))[1].findViewById<View>(R.id.container).performClick()
        activity.findViewById<View>(R.id.delete_tab_layout).performClick()
        settle { dialogs(activity).any { it.tag == "DeleteDialog" } }
        // button2_text is the button the test presses to confirm the delete.
        dialogs(activity).single { it.tag == "DeleteDialog" }.dialog!!.findViewById<View>(R.id.button2_text).performClick()
        settle { lapRows(activity).size == 2 }
        assertEquals(listOf("#02 01:23.90", "#01 01:25.00"), lapRows(activity))
        // The stored laps, sorted by time, give lap numbers 2 and 1, and the log's lapNum drops
        // from 3 to 2.
        val stored = runBlocking { local.getLapList(501, DataLogRepository2.DataLogSort.LapTimeAsc) }.map { (it as LapScoreData).lapNo }
        assertEquals(listOf(2, 1), stored)
        assertEquals(2, runBlocking { (local.getDataLog(501, false).second as LapLog).lapNum })
    }

    private fun dialogs(activity: MainActivity): List<DialogFragment> {
        // Dialogs sit in the child manager of the current destination, the lap list fragment.
        val lapList = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment!!
        return lapList.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
    }
}
