package com.dalbetec.hondalogr_ext.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.SettingsStore
import app.model.PreferenceKey
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: a tap on a drive in the Auto Score list shows its five scene scores and its route. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreSceneCategoryFragmentTest {

    @Before
    fun setUp() {
        AutoScoreFlow.setUp()
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
    }

    @After
    fun tearDown() = AutoScoreFlow.tearDown()

    @Test
    fun aDrivesCategoriesShowItsSceneScoresAndRoute() {
        val start = AutoScoreFlow.daysAgoAt(1, 8)
        runBlocking {
            DBModel().configDao.insertAll(AutoScoreSummaryData(autoLogID = 7, startDate = start, endDate = start + 3_600_000,
                diatance = 12, avgScore = 66, avgAcc = 71, avgDec = 62, avgTur = 0, avgStr = 84, avgCom = 55))
            DBModel().tagDao.insertSummaries(
                AutoScorePointLocalData("p1", 7, start + 60_000, null, 35.0, 139.0),
                AutoScorePointLocalData("p2", 7, start + 120_000, null, 35.1, 139.2),
                AutoScorePointLocalData("p3", 7, start + 7_200_000, null, 36.0, 140.0))
        }
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val drives = activity.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(activity) { drives.findViewHolderForAdapterPosition(1) != null }
        drives.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val list = { activity.findViewById<RecyclerView>(R.id.auto_score_scene_cate_list) }
        AutoScoreFlow.waitFor(activity) { (list()?.childCount ?: 0) == 5 }
        fun texts(id: Int) = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(id).text.toString() }
        // In scene order; a scene without a score shows "-".
        assertEquals(listOf("Acceleration", "Deceleration", "Turning", "Straight", "Composite"), texts(R.id.auto_score_scene_cate_name))
        assertEquals(listOf("71", "62", "-", "84", "55"), texts(R.id.auto_score_scene_cate_drive_score))
        assertEquals("12", activity.findViewById<TextView>(R.id.auto_score_scene_cate_title).text.toString())
        assertEquals("66", activity.findViewById<TextView>(R.id.auto_score_scene_cate_score).text.toString())
    }
}
