/*
 * Drives the scene detail screen end to end with seeded scenes and their records. Each test stores
 * data, opens the scene list and taps a row, then polls with AutoScoreFlow.waitFor until the
 * asynchronously loaded text or graph appears. The first test follows one session: the score and
 * number, the G meter and 3D switch, a trip to the help page and back, the next-scene button, and
 * the scene picker. The second test recreates the activity and checks that the graph and G meter
 * load again. AutoScoreFlow.setUp must run before any data is seeded, and tearDown runs after each
 * test.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import app.dialog.LapPickerDialog
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.SettingsStore
import app.model.PreferenceKey
import app.vsdata.autoscore.AutoScoreRecordLocalData
import com.dalbetec.hondalogr_ext.model.DBModel
import com.dalbetec.hondalogr_ext.view.TireFrictionView
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scene opens from the scene list into its detail; the next-scene button and the scene picker move to other scenes. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreSceneDetailFragmentTest {

    @Before
    fun setUp() {
        AutoScoreFlow.setUp()
        // Sets the unit variation to 2 after the shared setup, before any data or screen is
        // created.
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
    }

    @After
    fun tearDown() = AutoScoreFlow.tearDown()

    @Test
    fun aSceneShowsItsScoreAndNumberAndTheNextButtonMovesOn() {
        // In these calls, the first argument is the id that the records below carry (11, 21, 31).
        // The last argument is the score the detail shows, so scene 11 reads "40 pts".
        val first = SceneFlow.scene(11, 1, 5, 40)
        val second = SceneFlow.scene(21, 2, 12, 75)
        val third = SceneFlow.scene(31, 3, 30, 90)
        SceneFlow.seedDrive(first, second, third)
        runBlocking {
            DBModel().profileDao.insertTracks(
                AutoScoreRecordLocalData("a1", 7, 11, first.startTime, speed = 40f, latG = 0.31f, lonG = -0.05f, snapY = -0.45f),
                AutoScoreRecordLocalData("a2", 7, 11, first.endTime, speed = 60f),
                AutoScoreRecordLocalData("b1", 7, 21, second.startTime, speed = 30f),
                AutoScoreRecordLocalData("b2", 7, 21, second.endTime, speed = 50f),
                AutoScoreRecordLocalData("c1", 7, 31, third.startTime, speed = 20f),
                AutoScoreRecordLocalData("c2", 7, 31, third.endTime, speed = 70f))
        }
        // The list loads asynchronously, so the test waits until all three rows are bound before
        // clicking.
        val activity = SceneFlow.open(toScenes = true)
        val list = { activity.findViewById<RecyclerView>(R.id.auto_score_scene_list) }
        AutoScoreFlow.waitFor(activity) { (list()?.childCount ?: 0) == 3 }
        // Row 0 is the earliest scene, so the detail opens on "Scene 01" with 40 points.
        list().getChildAt(0).performClick()

        // These are lambdas so that each read looks the views up again; after the detail is
        // rebuilt on return from help, the old views are gone.
        val scoreOfScene = { activity.findViewById<TextView>(R.id.auto_score_scene_detail_distribution_label5)?.text?.toString() }
        val sceneNo = { activity.findViewById<TextView>(R.id.auto_score_scene_detail_distribution_label3)?.text?.toString() }
        // The detail fills in after the scene loads, so this waits for the score before asserting
        // anything.
        AutoScoreFlow.waitFor(activity) { scoreOfScene() == "40 pts" }
        assertEquals("40 pts", scoreOfScene())
        assertEquals("Scene 01", sceneNo())
        // The category's score of the drive, and the scene buttons: the current one and the next one.
        assertEquals("71", activity.findViewById<TextView>(R.id.auto_score_scene_detail_distribution_label2).text.toString())
        assertEquals("Scene 1", activity.findViewById<Button>(R.id.auto_score_scene_detail_now_scene).text.toString())
        assertEquals("2", activity.findViewById<Button>(R.id.auto_score_scene_detail_after_scene).text.toString())
        // The title bar's back icon is unlike its help icon.
        assertNotEquals(activity.findViewById<ImageView>(R.id.source_icon).drawable.constantState,
            activity.findViewById<ImageView>(R.id.arrow_icon).drawable.constantState)
        // Beside the player, the scene's category.
        assertEquals("Acceleration", activity.findViewById<TextView>(R.id.auto_score_scene_detail_category).text.toString())
        // The G-meter page opens in 3D; a tap on G METER shows the G meter and the four tyre circles, a tap on 3D the car again.
        val tap = { id: Int -> activity.findViewById<Button>(id).run { assertTrue(isEnabled); performClick() }; StartFlow.idle() }
        // The order is fixed: G meter, the four tyres, then the vehicle model. In G METER mode the
        // expected list is therefore five trues and a final false.
        val shown = { listOf(R.id.auto_score_scene_detail_g_meter, R.id.auto_score_scene_detail_tire_front_left, R.id.auto_score_scene_detail_tire_front_right,
            R.id.auto_score_scene_detail_tire_rear_left, R.id.auto_score_scene_detail_tire_rear_right, R.id.auto_score_scene_detail_vehicle_model)
            .map { activity.findViewById<View>(it).isShown } }
        tap(R.id.auto_score_scene_detail_g_meter_button)
        assertEquals(listOf(true, true, true, true, true, false), shown())
        // The meter reads the first record's lateral G, 0.31, on y+ (not its snap Y, -0.45, on y-).
        val meter = activity.findViewById<View>(R.id.auto_score_scene_detail_g_meter)
        // A lateral G of 0.31 is shown to one decimal, "0.3". The y-minus side stays at "0.0" even
        // though the snap Y is negative.
        assertEquals(listOf("0.3", "0.0"), listOf(R.id.y_plus_value_text, R.id.y_minus_value_text).map { meter.findViewById<TextView>(it).text.toString() })
        val rearLeft = { activity.findViewById<TireFrictionView>(R.id.auto_score_scene_detail_tire_rear_left).tipView?.data?.circleRadius }
        // Saves the rear-left circle radius from the first build, to compare after the rebuild.
        val rearLeftLoad = rearLeft()
        tap(R.id.auto_score_scene_detail_3d_button)
        assertEquals(listOf(false, true, true, true, true, true), shown())
        // The loading dialog has closed; back from the help page, the scene detail is rebuilt with its scene.
        assertEquals(null, StartFlow.navHost(activity).childFragmentManager.findFragmentByTag("autoScoreSceneProgress"))
        activity.findViewById<View>(R.id.arrow_icon).performClick()
        StartFlow.idle()
        assertEquals(R.id.setting_commentary, StartFlow.navController(activity).currentDestination?.id)
        // Going back from the help page recreates the detail fragment, so the test polls again
        // rather than reading at once.
        activity.onBackPressedDispatcher.onBackPressed()
        AutoScoreFlow.waitFor(activity) { scoreOfScene() == "40 pts" }
        assertEquals(listOf(R.id.auto_score_scene_detail, "Scene 01"), listOf(StartFlow.navController(activity).currentDestination?.id, sceneNo()))
        // The rear-left tyre's circle is drawn again with its own load.
        AutoScoreFlow.waitFor(activity) { rearLeft() != null }
        // If the rebuild lost the scene's records, the radius would differ or stay null.
        assertEquals(rearLeftLoad, rearLeft())
        // Each panel once: the map and the three panels, one view in each container.
        val detail = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as AutoScoreSceneDetailFragment
        // Four child fragments are expected: the map and three panels. A rebuild that added the
        // panels again would raise this count.
        assertEquals(4, detail.childFragmentManager.fragments.size)
        assertEquals(listOf(1, 1, 1, 1), listOf(R.id.auto_score_scene_datail_map_view, R.id.auto_score_scene_datail_graph_view,
            R.id.auto_score_scene_datail_g_meter_view, R.id.auto_score_scene_datail_score_view).map { activity.findViewById<ViewGroup>(it).childCount })

        // "2" is the next-scene button, and it moves to scene 21, which has 75 points.
        activity.findViewById<Button>(R.id.auto_score_scene_detail_after_scene).performClick()
        AutoScoreFlow.waitFor(activity) { scoreOfScene() == "75 pts" }
        assertEquals("75 pts", scoreOfScene())
        assertEquals("Scene 02", sceneNo())

        // The picker lists the scenes; the third is chosen.
        activity.findViewById<Button>(R.id.auto_score_scene_detail_now_scene).performClick()
        // The picker is added as a child of the detail fragment asynchronously.
        AutoScoreFlow.waitFor(activity) { picker(activity) != null }
        val sheet = picker(activity)!!.requireView()
        val wheel = sheet.findViewById<NumberPicker>(R.id.lap_picker)
        assertEquals(listOf("Scene #01", "Scene #02", "Scene #03"), wheel.displayedValues.toList())
        // The wheel's values start at 0 here, so 2 selects the third entry, "Scene #03".
        wheel.value = 2
        sheet.findViewById<Button>(R.id.lap_picker_select).performClick()
        AutoScoreFlow.waitFor(activity) { scoreOfScene() == "90 pts" }
        assertEquals("90 pts", scoreOfScene())
        assertEquals("Scene 03", sceneNo())
    }

    @Test
    fun afterARotationTheGraphsAndTheGMeterStillShowTheScene() {
        val first = SceneFlow.scene(11, 1, 5, 40)
        SceneFlow.seedDrive(first)
        runBlocking {
            DBModel().profileDao.insertTracks(
                AutoScoreRecordLocalData("a1", 7, 11, first.startTime, speed = 40f, latG = 0.31f),
                AutoScoreRecordLocalData("a2", 7, 11, first.endTime, speed = 60f))
        }
        val before = SceneFlow.open(toScenes = true)
        val list = { before.findViewById<RecyclerView>(R.id.auto_score_scene_list) }
        AutoScoreFlow.waitFor(before) { (list()?.childCount ?: 0) == 1 }
        list().getChildAt(0).performClick()
        val graph = { a: MainActivity -> a.findViewById<VehicleMarkerChartView>(R.id.auto_score_scene_detail_control_graph)?.vehicleLineChart?.data?.entryCount ?: 0 }
        AutoScoreFlow.waitFor(before) { graph(before) > 0 }

        // Robolectric recreates the activity, which destroys and restores the fragments, and
        // returns the new instance.
        val activity = StartFlow.controller.recreate().get()
        // Each lookup uses the new activity, because views from the old one are detached.
        AutoScoreFlow.waitFor(activity) { graph(activity) > 0 }
        assertTrue(graph(activity) > 0)
        // The G meter reads the first record's lateral G again.
        activity.findViewById<Button>(R.id.auto_score_scene_detail_g_meter_button).performClick()
        StartFlow.idle()
        val meter = activity.findViewById<View>(R.id.auto_score_scene_detail_g_meter)
        assertEquals("0.3", meter.findViewById<TextView>(R.id.y_plus_value_text).text.toString())
    }

    /**
     * Returns null until a LapPickerDialog is among the current destination's child fragments.
     */
    private fun picker(activity: MainActivity) = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.filterIsInstance<LapPickerDialog>()?.firstOrNull()
}
