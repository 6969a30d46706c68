/*
 * Runs MovieListViewModel against the database from DBModel(), not a new in-memory one, so its
 * rows use ids 9101 to 9104 and clean deletes them after the test. The test saves three recorded
 * movies and one mixed movie. It starts both loads back to back and checks that only the mixed
 * list gets a value. Then it reloads the recorded movies and checks how they group by day. waitFor
 * and the extra idling advance the main looper in steps, so the loads can post their LiveData
 * values.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Looper
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import com.dalbetec.hondalogr_ext.model.DBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

/** The movie list's dates: movies grouped by the local day of their (edited) end, newest first. */
@RunWith(RobolectricTestRunner::class)
class MovieListViewModelTest {
    /**
     * The database DBModel() opens is not rebuilt between tests, hence the high ids and the
     * cleanup.
     */
    private val db = DBModel()

    /**
     * Local-time milliseconds for a day and hour of one fixed month, so the day grouping follows
     * the same time zone as the view model.
     */
    private fun at(day: Int, hour: Int): Long = GregorianCalendar(2024, Calendar.MARCH, day, hour, 0).timeInMillis

    @After
    fun clean() {
        // Runs the deletes on the IO dispatcher and blocks until they finish.
        runBlocking(Dispatchers.IO) {
            db.reportDao.scheduleThresholdDeletion(listOf(9101L, 9102L, 9103L))
            db.exportDao.scheduleDeletion(listOf(9104L))
        }
    }

    /**
     * Up to 50 rounds; while done() is false each round advances the main looper 100 ms and sleeps
     * 20 ms. It returns without failing even if done never turns true, and the assertions then
     * fail instead.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun moviesAreGroupedByTheDayTheyEndNewestFirst() {
        runBlocking {
            db.reportDao.saveThreshold(MovieData(movieId = 9101, startDate = at(3, 9), endDate = at(3, 10), name = "a.mp4"))
            db.reportDao.saveThreshold(MovieData(movieId = 9102, startDate = at(3, 20), endDate = at(3, 21), name = "b.mp4"))
            // Recorded on the 3rd, but trimmed to end on the 5th: it counts for the 5th.
            db.reportDao.saveThreshold(MovieData(movieId = 9103, startDate = at(3, 11), endDate = at(3, 12),
                editEndDate = at(5, 8), name = "c.mp4"))
            db.exportDao.saveSetting(MixedMovieData(mixedMovieId = 9104, date = at(4, 9), name = "m.mp4", memo = "dry"))
        }
        val viewModel = MovieListViewModel(RuntimeEnvironment.getApplication())
        // The mixed tab chosen while the recorded movies load: that load is cancelled, and only the mixed one ends.
        viewModel.loadMovies()
        viewModel.loadMixedMovies()
        waitFor { viewModel.mixedMovies.value != null }
        // About a second more of idling lets any late value from the first loadMovies arrive
        // before movies is checked for null.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(null, viewModel.movies.value)
        // A second, uninterrupted loadMovies now fills movies.
        viewModel.loadMovies()
        waitFor { viewModel.movies.value != null }

        val format = SimpleDateFormat("yyyy/MM/dd")
        // Keeps only the days that hold this test's ids, since the database may hold other movies.
        val movies = viewModel.movies.value!!.filter { date -> date.movieItemList.any { it.movieId in 9101L..9103L } }
        // 9103 counts for the 5th by its edited end, and 9101 and 9102 for the 3rd, with the
        // newest day first.
        assertEquals(listOf(format.format(at(5, 0)), format.format(at(3, 0))), movies.map { it.createDate })
        assertEquals(listOf(9103L), movies[0].movieItemList.map { it.movieId })
        // Within a day newest first: 9102 ends at 21:00 and 9101 at 10:00.
        assertEquals(listOf(9102L, 9101L), movies[1].movieItemList.map { it.movieId })
        // saveDate carries the edited end at 8:00 on the 5th, not the recorded end.
        assertEquals(at(5, 8), movies[0].movieItemList[0].saveDate)

        // single fails if 9104 is missing or appears twice.
        val mixed = viewModel.mixedMovies.value!!.flatMap { it.movieItemList }.single { it.movieId == 9104L }
        assertEquals("dry", mixed.memo)
    }
}
