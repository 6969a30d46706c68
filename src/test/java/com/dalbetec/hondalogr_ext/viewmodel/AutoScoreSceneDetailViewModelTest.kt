/*
 * Runs the scene detail view model's local load from end to end. AutoScoreFlow.setUp and tearDown
 * wrap the test, SceneFlow seeds a drive of three scenes, and three records for the last scene go
 * straight into profileDao. readAutoScoreData finishes on its own schedule, so the test idles the
 * main looper in steps until records or an error appear. It then checks every value the load
 * published.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.datalog.repository.AutoScoreRepository
import app.model.scene.AutoScoreScene
import app.vsdata.autoscore.AutoScoreRecordLocalData
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFlow
import com.dalbetec.hondalogr_ext.fragment.SceneFlow
import com.dalbetec.hondalogr_ext.model.DBModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The scene detail's load (the detail screen is not in yet): the chosen scene's values, records and neighbours. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreSceneDetailViewModelTest {

    @Before
    fun setUp() = AutoScoreFlow.setUp()

    @After
    fun tearDown() = AutoScoreFlow.tearDown()

    @Test
    fun theChosenSceneLoadsWithItsRecordsOnATenthSecondGridAndWrapsToTheFirstScene() {
        // The last scene's end is set one second after its start, which gives the 1_000 ms
        // duration checked below.
        val last = SceneFlow.scene(31, 3, 30, 90).apply { endTime = startTime!! + 1_000 }
        SceneFlow.seedDrive(SceneFlow.scene(11, 1, 5, 40), SceneFlow.scene(21, 2, 12, 75), last)
        runBlocking {
            // Records lie 0, 480 and 1000 ms into the last scene, with speeds 40, 50 and 60, under
            // ids 7 and 31, the ids readAutoScoreData is given.
            DBModel().profileDao.insertTracks(
                AutoScoreRecordLocalData("r1", 7, 31, last.startTime, speed = 40f),
                AutoScoreRecordLocalData("r2", 7, 31, last.startTime!! + 480, speed = 50f),
                AutoScoreRecordLocalData("r3", 7, 31, last.startTime!! + 1_000, speed = 60f))
        }
        val model = AutoScoreSceneDetailViewModel()
        model.dataRepository = AutoScoreRepository(RuntimeEnvironment.getApplication())
        model.readAutoScoreData(AutoScoreReferenceType.local, 7, 31)
        // Up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms; once records
        // or an error are set, the remaining rounds do nothing.
        repeat(100) {
            if (model.recordData.value == null && model.errorData.value == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }

        // A null error shows the load succeeded rather than only finishing.
        assertNull(model.errorData.value)
        assertEquals(AutoScoreScene.acceleration, model.categoryData.value)
        assertEquals(71, model.categoryValue.value)
        // Scene 31 is the third scene of the seeded drive.
        assertEquals(3, model.sceneNumber.value)
        // The duration is the scene's end minus its start; at a tenth of a second that gives slots
        // at 0, 100, ..., 1000, eleven in all. Slot 200 is 200 from r1 and 280 from r2, so it
        // takes 40; slot 300 is 180 from r2, so 50; slot 800 is 200 from r3 against 320 from r2,
        // so 60.
        assertEquals(1_000L, model.dateRangeData.value!!.duration())
        // Eleven slots a tenth of a second apart, each taking the nearest record.
        assertEquals(listOf(40f, 40f, 40f, 50f, 50f, 50f, 50f, 50f, 60f, 60f, 60f), model.recordData.value!!.map { it.speed })
        // After the last scene comes the first; before it, the second.
        assertEquals(11L, model.sceneListData.value!!.nextScene.sceneId)
        assertEquals(21L, model.sceneListData.value!!.previousScene.sceneId)
        // Holds all three scenes' average scores, sorted here so their order does not matter.
        assertEquals(listOf(40, 75, 90), model.distributionData.value!!.map { it.avgScore }.sorted())
    }
}
