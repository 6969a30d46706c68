package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPluginImpl
import androidx.recyclerview.widget.RecyclerView
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.SceneScoreRecord
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking

/** The scene screens' tests: one drive on the phone (id 7), and the taps from the Auto Score list down. */
object SceneFlow {
    val start = AutoScoreFlow.daysAgoAt(1, 8)

    /** Drive 7 with its scene scores, four route points (and one after its end) and the given scenes. */
    fun seedDrive(vararg scenes: SceneScoreRecord) = runBlocking {
        DBModel().configDao.insertAll(AutoScoreSummaryData(autoLogID = 7, startDate = start, endDate = start + 3_600_000,
            diatance = 12, avgScore = 66, avgAcc = 71, avgDec = 62, avgTur = 0, avgStr = 84, avgCom = 55))
        DBModel().tagDao.insertSummaries(
            AutoScorePointLocalData("p1", 7, start + 60_000, null, 35.0, 139.0),
            AutoScorePointLocalData("p2", 7, start + 330_000, null, 35.1, 139.2),
            AutoScorePointLocalData("p3", 7, start + 750_000, null, 35.2, 139.4),
            AutoScorePointLocalData("p4", 7, start + 1_830_000, null, 35.3, 139.6),
            AutoScorePointLocalData("late", 7, start + 7_200_000, null, 36.0, 140.0))
        DBModel().syncDao.insertStops(*scenes)
    }

    /** An acceleration scene of drive 7: number [no], [minutes] after the start, one minute long. */
    fun scene(id: Long, no: Int, minutes: Long, score: Int) =
        SceneScoreRecord("s$id", id, 7, no, "acceleration", start + minutes * 60_000, start + (minutes + 1) * 60_000, 10, 20, score)

    /** The lines and markers the map in [container] draws. */
    fun drawn(activity: MainActivity, container: Int): List<Annotation> {
        fun find(view: View): MapView? = view as? MapView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val map = find(activity.findViewById(container)) ?: return emptyList()
        return map.getPlugin<AnnotationPluginImpl>(Plugin.MAPBOX_ANNOTATION_PLUGIN_ID)!!.allAnnotations()
    }

    fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Starts the app and taps the drive, then the first (acceleration) category when [toScenes]. */
    fun open(toScenes: Boolean): MainActivity {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val drives = activity.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(activity) { drives.findViewHolderForAdapterPosition(1) != null }
        drives.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val categories = { activity.findViewById<RecyclerView>(R.id.auto_score_scene_cate_list) }
        AutoScoreFlow.waitFor(activity) { (categories()?.childCount ?: 0) == 5 }
        if (toScenes) categories().getChildAt(0).performClick()
        return activity
    }
}
