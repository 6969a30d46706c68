package com.dalbetec.hondalogr_ext.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.SettingsStore
import app.model.PreferenceKey
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tap on a drive in the Auto Score list shows its five scene scores and its route. */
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
        SceneFlow.seedDrive()
        val activity = SceneFlow.open(toScenes = false)
        val list = activity.findViewById<RecyclerView>(R.id.auto_score_scene_cate_list)
        // In scene order; a scene without a score shows "-".
        assertEquals(listOf("Acceleration", "Deceleration", "Turning", "Straight", "Composite"), SceneFlow.texts(list, R.id.auto_score_scene_cate_name))
        assertEquals(listOf("71", "62", "-", "84", "55"), SceneFlow.texts(list, R.id.auto_score_scene_cate_drive_score))
        assertEquals("12", activity.findViewById<TextView>(R.id.auto_score_scene_cate_title).text.toString())
        assertEquals("66", activity.findViewById<TextView>(R.id.auto_score_scene_cate_score).text.toString())
        // The route through the drive's points, with start and goal markers at its ends.
        AutoScoreFlow.waitFor(activity) { SceneFlow.drawn(activity, R.id.auto_score_scene_cate_map).size == 3 }
        val map = SceneFlow.drawn(activity, R.id.auto_score_scene_cate_map)
        assertEquals(listOf(139.0, 139.2, 139.4, 139.6), map.filterIsInstance<PolylineAnnotation>().single().points.map { it.longitude() })
        assertEquals(listOf(139.0, 139.6), map.filterIsInstance<PointAnnotation>().map { it.point.longitude() })
    }
}
