/*
 * Exercises MovieRepository on the app's database and SettingsStore: the id counters kept in
 * preferences, adding movies and mixed movies, the top-level deleteMovie and deleteMixedMovie that
 * remove files and rows, overlay flags stored per item, and gear text from NumberFormatter. clean
 * runs after each test, schedules deletion of every threshold and export row, sets both counters
 * back to 0 and stores every overlay item as checked again. DAO calls run on Dispatchers.IO.
 */
package app.datalog.repository

import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.location.SettingsStore
import app.model.NumberFormatter
import app.model.OverlayLogData
import app.model.PreferenceKey
import app.unit.ForceUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigDecimal
import kotlin.io.path.createTempDirectory

/**
 * Movies and mixed movies through MovieRepository and its continuations, on the app's database
 * and preferences; what a test stores is removed after it.
 */
@RunWith(RobolectricTestRunner::class)
class MovieRepositoryTest {

    private val store = SettingsStore()

    @After
    fun clean() = runBlocking<Unit>(Dispatchers.IO) {
        val repository = MovieRepository()
        repository.dbModel.reportDao.scheduleThresholdDeletion(repository.dbModel.reportDao.getAllThresholds().map { it.movieId })
        repository.dbModel.exportDao.scheduleDeletion(repository.dbModel.exportDao.getAllSettings().map { it.mixedMovieId })
        store.putLong(PreferenceKey.MOVIE_ID, 0L)
        store.putLong(PreferenceKey.MIXED_MOVIE_ID, 0L)
        // isChecked lives on the enum entry, shared by the whole process, so it is set back and
        // stored again, or a flag turned off by one test would carry into the next.
        OverlayLogData.entries.forEach { it.isChecked = true; repository.updateItem(it) }
    }

    @Test
    fun newMoviesTakeTheNextIdOfTheirOwnCounter() = runBlocking {
        // With the counter at 41 the two movies get 42 and 43, and the counter ends at 43; the
        // mixed movie draws on its own counter, reset to 0 by clean, so it gets 1.
        store.putLong(PreferenceKey.MOVIE_ID, 41L)
        val repository = MovieRepository()
        repository.addMovieData(MovieData(name = "a.mp4"))
        repository.addMovieData(MovieData(name = "b.mp4"))
        assertTrue(repository.addMixedMovieData(MixedMovieData(name = "mix.mp4")))

        assertEquals("b.mp4", repository.getMovie(43)?.name)
        assertEquals(43L, store.getLong(PreferenceKey.MOVIE_ID))
        assertEquals(listOf(1L), withContext(Dispatchers.IO) { repository.dbModel.exportDao.getAllSettings() }.map { it.mixedMovieId })
        // No movie took 44: adding the mixed movie did not advance MOVIE_ID.
        assertNull(repository.getMovie(44))
    }

    @Test
    fun deletingMoviesRemovesTheirFilesAndRows() = runBlocking<Unit> {
        val dir = createTempDirectory("movies").toFile()
        // Each movie and the mixed movie have a video and a thumbnail in dir, and the deletes are
        // expected to remove both.
        listOf("a.mp4", "a.jpg", "b.mp4", "b.jpg", "m.mp4", "m.jpg").forEach { File(dir, it).writeText("x") }
        val repository = MovieRepository()
        repository.addMovieData(MovieData(name = "a.mp4", thumb = "a.jpg", endDate = 100))
        repository.addMovieData(MovieData(name = "b.mp4", thumb = "b.jpg", endDate = 200))
        repository.addMixedMovieData(MixedMovieData(name = "m.mp4", thumb = "m.jpg"))

        withContext(Dispatchers.IO) {
            // An id with no row is skipped.
            assertTrue(deleteMovie(listOf(1L, 99L), repository, dir.path))
            assertTrue(deleteMixedMovie(listOf(1L), repository, dir.path))

            // Movie 1's and the mixed movie's files are gone; only movie 2's pair is left.
            assertEquals(listOf("b.jpg", "b.mp4"), dir.list()!!.sorted())
            assertEquals(listOf(2L), getMovieDataAll(repository).map { it.movieId })
            assertTrue(repository.dbModel.exportDao.getAllSettings().isEmpty())
        }
        dir.deleteRecursively()
    }

    @Test
    fun eachOverlayItemKeepsItsOwnShownFlag() {
        val repository = MovieRepository()
        // SPEED is turned off and stored; fresh repositories read it back as off while G_METER,
        // never touched, stays on.
        OverlayLogData.SPEED.isChecked = false
        repository.updateItem(OverlayLogData.SPEED)

        assertFalse(MovieRepository().hasOverlayLogData(OverlayLogData.SPEED))
        assertTrue(MovieRepository().hasOverlayLogData(OverlayLogData.G_METER))
    }

    @Test
    fun gearCodesPrintTheirLetterAndGearsTheirNumber() {
        // With useSpecialText, 0 prints N, 7.5 prints R, 3 prints 3 and null prints a dash;
        // without it 0 prints as 0.
        val gear = NumberFormatter(ForceUnit.none, { it?.let { value -> BigDecimal(value.toString()) } }, useSpecialText = true)
        assertEquals(listOf("N", "R", "3", "-"), listOf(0f, 7.5f, 3f, null).map { gear.format3(it) })
        assertEquals("0", NumberFormatter(ForceUnit.none, { it?.let { value -> BigDecimal(value.toString()) } }).format3(0f))
    }
}
