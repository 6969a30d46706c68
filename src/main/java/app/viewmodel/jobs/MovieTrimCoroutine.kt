/*
 * Trims the current movie to the range between startTime and endTime and saves it as a new mp4 in
 * the app's files directory. A JPEG thumbnail of its first frame is written there, sized for the
 * movie kind, and both are recorded through the view model. saveStatus goes to DO, then to SUCCESS
 * after saving, or to FAILURE01 if anything throws, with the error logged to Analytics. PHOTOGRAPH
 * saves keep the trim range, while MIXED saves pass only the duration.
 */
package app.viewmodel.jobs

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import app.analytics.Analytics
import app.analytics.DateUtils
import app.model.ProcessState
import app.movie.combine.MovieTrimmer
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.MovieEditViewModel
import java.io.File
import java.io.FileOutputStream

class MovieTrimCoroutine(
    private val viewModel: MovieEditViewModel,
    private val startTime: Int,
    private val endTime: Int
){
    suspend fun run() {
        viewModel.saveStatus.value = ProcessState.DO

        try{
            val outputDir:File = viewModel.getApplication<MyApplication>().filesDir
            // The name comes from the current time, so the thumbnail name, computed later the same
            // way, may not match it.
            val movieFileName = "${System.currentTimeMillis() / (1000 / DateUtils.TimeUnit.milisecond.unitsPerSecond)}.mp4"
            val outputMoviePath = "${outputDir}/${movieFileName}"
            // The source file is the movie title resolved inside the same files directory.
            val filePath = "${outputDir}/${viewModel.getMovieTitle(viewModel)}"

            MovieTrimmer(filePath, outputMoviePath, startTime, endTime).trim()

            val retriever: MediaMetadataRetriever = MediaMetadataRetriever()
            try {
            retriever.setDataSource(outputMoviePath)
            // The duration arrives as a millisecond string, and a null value makes the !! below
            // throw, which ends in FAILURE01.
            val movieDurationMs: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            val movieKind = viewModel.findMovieKind(viewModel)
            val bitmap = ThumbnailUtils.extractThumbnail(
                retriever.getFrameAtTime(0), movieKind.width, movieKind.height)

            val thumbFileName = "${System.currentTimeMillis() / (1000 / DateUtils.TimeUnit.milisecond.unitsPerSecond)}.jpg"
            FileOutputStream(File(outputDir, thumbFileName)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

            when(viewModel.movieType){
                MovieType.PHOTOGRAPH -> {
                    viewModel.saveMovie(
                        movieFileName, thumbFileName,
                        movieDurationMs!!.toInt(), startTime, endTime)
                }
                MovieType.MIXED -> {
                    viewModel.saveMixedMovie(
                        movieFileName, thumbFileName, movieDurationMs!!.toInt())
                }
            }
            } finally {
                // The retriever is released whether the thumbnail or save succeeds or throws,
                // before the outer catch runs.
                retriever.release()
            }
            viewModel.saveStatus.value = ProcessState.SUCCESS

        }catch (e: Exception){
            viewModel.saveStatus.value = ProcessState.FAILURE01
            Analytics.logError(e.message ?: "", "")
        }

    }
}
