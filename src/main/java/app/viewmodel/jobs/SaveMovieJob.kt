/*
 * Moves a recorded movie to the view model's movie path, then reads its duration, location and
 * first frame. It writes a scaled JPEG thumbnail to app storage and records a MixedMovieData entry
 * through the movie repository. syncState goes to DO at the start and SUCCESS at the end, or to
 * FAILURE01 if any step throws, in which case the error is also logged to analytics.
 */
package app.viewmodel.jobs

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import app.analytics.Analytics
import app.analytics.DateUtils
import app.model.ProcessState
import app.model.VideoQuality
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel
import app.lap.model.MixedMovieData
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import timber.log.Timber

class SaveMovieJob(
    private val viewModel: MoviePlayViewModel,
    private val moviePath: String,
    private val title: String,
) {
    suspend fun run() {
        viewModel.syncState.value = ProcessState.DO
        try {
            val tmpPath = viewModel.buildMoviePath()
            // The source file is moved, not copied, so moviePath no longer exists afterwards.
            Files.move(Paths.get(moviePath), Paths.get(tmpPath))

            // 保存した動画のパス
            val path = Paths.get(tmpPath)
            val resolution = viewModel.syncData.value!!.resolution
            // The stored resolution code must match a VideoQuality entry, whose width and height
            // size the thumbnail.
            val size =
                VideoQuality.values().firstOrNull { it.code == resolution }!!

            // 合成動画の情報を取得
            val mediaMetadataRetriever = MediaMetadataRetriever()
            var length: String? = null
            var location: String? = null
            var bitmap: Bitmap? = null
            try {
                mediaMetadataRetriever.setDataSource(path.toString())
                length = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION)
                location = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_LOCATION)

                // サムネイルの保存
                bitmap = mediaMetadataRetriever.getFrameAtTime(0)
            } finally {
                // Released in finally so the retriever is freed even when setDataSource or
                // extraction throws.
                mediaMetadataRetriever.release()
            }
            val reducedBitmap =
                ThumbnailUtils.extractThumbnail(bitmap, size.width, size.height)
            val savedAt = DateUtils.currentTimeUnits()
            // The file name is the current time value plus a .jpg suffix, and it is stored in the
            // record's thumb field.
            val fileName = "$savedAt.jpg"
            val thumbnailFile =
                File(viewModel.getApplication<MyApplication>().filesDir.absolutePath, fileName)
            FileOutputStream(thumbnailFile).use {
                reducedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            // DBに情報を保存
            val mixedMovieData = MixedMovieData(
                date = DateUtils.currentTimeUnits(),
                resolution = size.code,
                playTime = Math.rint(length!!.toDouble() / 1000).toInt(),
                name = path.fileName?.toString() ?: "",
                thumb = fileName,
                memo = title,
                syncCorrectValue = viewModel.syncData.value!!.syncCorrectValue,
                location = location
            )
            // playTime above turns the millisecond duration into whole seconds, rounded to
            // nearest, so 12600 ms becomes 13; a missing duration throws and ends in FAILURE01.
            viewModel.movieRepository.addMixedMovieData(mixedMovieData)
            Timber.d("合成動画情報の保存 終了")

            viewModel.syncState.value = ProcessState.SUCCESS
        } catch (ex: Exception) {
            viewModel.syncState.value = ProcessState.FAILURE01
            ex.printStackTrace()
            Analytics.logError(ex.message ?: "", "")
        }
    }
}
