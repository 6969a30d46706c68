/*
 * Checks the scene list of one category: its header, its row order, the map overlays, and the sort
 * spinner. The scenes are seeded out of time order so that the list order comes from the screen
 * itself. A second ordering, by score, is then chosen through the spinner.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.SettingsStore
import app.model.PreferenceKey
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scene category lists its scenes by time, or best score first, and maps them. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreSceneFragmentTest {

    @Before
    fun setUp() {
        AutoScoreFlow.setUp()
        // Unit variation 2 is set after the shared setup, as in the detail test.
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
    }

    @After
    fun tearDown() = AutoScoreFlow.tearDown()

    @Test
    fun theScenesSortByDateOrScore() {
        // The seed order is 31, 11, 21, but the default list shows 01, 02, 03.
        SceneFlow.seedDrive(SceneFlow.scene(31, 3, 30, 90), SceneFlow.scene(11, 1, 5, 40), SceneFlow.scene(21, 2, 12, 75))
        val activity = SceneFlow.open(toScenes = true)
        val list = { activity.findViewById<RecyclerView>(R.id.auto_score_scene_list) }
        AutoScoreFlow.waitFor(activity) { (list()?.childCount ?: 0) == 3 }
        assertEquals("Acceleration", activity.findViewById<TextView>(R.id.auto_score_scene_category_name).text.toString())
        assertEquals("71", activity.findViewById<TextView>(R.id.auto_score_scene_score).text.toString())
        assertEquals(listOf("01", "02", "03"), SceneFlow.texts(list(), R.id.auto_score_scene_no))
        // The whole route, and over it each scene's own points with its marker.
        AutoScoreFlow.waitFor(activity) { SceneFlow.drawn(activity, R.id.auto_score_scene_map).size == 7 }
        val lines = SceneFlow.drawn(activity, R.id.auto_score_scene_map).filterIsInstance<PolylineAnnotation>()
        // The route line has four points, and each scene's line is a single point.
        assertEquals(listOf(4, 1, 1, 1), lines.map { it.points.size })
        // Each scene's point lies at a longitude 0.2 further east: 139.2, 139.4, 139.6 in scene
        // order.
        assertEquals(listOf(139.2, 139.4, 139.6), lines.drop(1).map { it.points.single().longitude() })

        // Spinner position 1 sorts by score, best first, so 90, 75, 40 becomes 03, 02, 01.
        activity.findViewById<Spinner>(R.id.auto_score_scene_sort).setSelection(1)
        AutoScoreFlow.waitFor(activity) { SceneFlow.texts(list(), R.id.auto_score_scene_no) == listOf("03", "02", "01") }
        assertEquals(listOf("03", "02", "01"), SceneFlow.texts(list(), R.id.auto_score_scene_no))
        assertEquals(listOf("90", "75", "40"), SceneFlow.texts(list(), R.id.auto_score_scene_drive_score))
    }
}
