/*
 * Runs the whole movie-mixing job as a suspend extension of MovieMixedViewModel: it loads lap data
 * and the location name, renders the overlay views to images in dir, encodes those images into a
 * new video, combines it with the range's source video into outputPath, then saves a thumbnail and
 * a MixedMovieData record. statusLiveData goes from DO to SUCCESS or a failure state, while
 * progressLiveData advances in stages. Heavy work runs on Dispatchers.Default or IO, but LiveData
 * values are set on the calling context, so it must be called from the main thread. The order
 * matters: the images must exist before encoding, and videoPath must be set before mixing.
 */
package app.viewmodel.jobs

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import app.analytics.Analytics
import app.analytics.DateUtils
import app.lap.model.MixedMovieData
import app.logging.Logger
import app.model.ProcessState
import app.model.VideoQuality
import app.movie.combine.AudioMixJob
import app.movie.combine.EncodeTask
import app.movie.combine.MovieAudioMixer
import app.movie.combine.MovieEncoder
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

// File: app/viewmodel/jobs/MovieMixedAction.kt
// Purpose: MovieMixedViewModel.movieMixedAction(type, overlayViews, title)
suspend fun MovieMixedViewModel.movieMixedAction(
    type: LogReferenceType,
    overlayViews: List<MovieOverlayView>,
    title: String
) {
    val now = { DateUtils.currentTimeUnits() }
    statusLiveData.value = ProcessState.DO
    progressLiveData.value = 0
    Logger.log("動画合成 開始")

    try {
        val appFiles = (getApplication() as MyApplication).filesDir.absolutePath
        val rangeName = selectedRange.value!!.name
        val allVideo = "$appFiles/$rangeName"
        val dir = "$appFiles/image"

        // Only the first three VideoQuality entries are searched; if none has a matching code,
        // first throws and the catch below reports FAILURE01.
        val quality = VideoQuality.values()
            .take(3)
            .first { it.code == selectedRange.value!!.resolution }

        Logger.log("ログ取得 開始")
        val loadResult = loadLapSegments(type)
        val prefs = loadResult.first
        val lapResult = loadResult.second
        val lapItems = loadResult.third

        // Status becomes FAILURE01 only if it is still DO, so a state already changed during
        // loading is kept.
        if (prefs == null || lapResult.isNullOrEmpty() || lapItems.isNullOrEmpty()) {
            if (statusLiveData.value == ProcessState.DO) {
                statusLiveData.value = ProcessState.FAILURE01
            }
            return
        }

        // Get location name (blocking-IO)
        val email = prefs.email
        val locationResult = withContext(Dispatchers.IO) {
            movieRepository.fetchLapLocationName(email)
        }
        if (locationResult.third != ProcessState.SUCCESS) {
            statusLiveData.value = locationResult.third
            return
        }
        // A string resource id wins, then the raw name, then an empty string.
        val locationName = locationResult.first?.let {
            (getApplication() as MyApplication).getString(it)
        } ?: locationResult.second ?: ""

        overlayViews.forEach { it.locationTextView.text = locationName }
        Logger.log("ログ取得 終了")

        progressLiveData.value = lapCountLimit

        // Image layout
        File(dir).takeIf { !it.exists() }?.mkdir()

        cacheManager.prepare(dir)
        Logger.log("オーバレイ用レイアウトを画像化 開始")
        val startTime = now()
        // Receives the prepared dir, so it runs after cacheManager.prepare.
        withContext(Dispatchers.Default) {
            OverlayImageCoroutine(this@movieMixedAction, overlayViews, lapResult, lapItems, dir).run(this)
        }
        Logger.log("オーバレイ用レイアウトを画像化 終了")
        val endTime = now()
        // Spreads the ticks so the progress bar covers the threshold range in about half the
        // render time; for example, a 6000 elapsed and a range of 30 give 6000 / 30 / 2 = 100 per
        // tick. Integer division can give 0.
        val baseDelay = (endTime - startTime) / (thresholdHigh - thresholdLow) / 2

        // Advances the progress while the movie is being encoded
        val tickTask = object : Runnable {
            // Re-posts itself until progress reaches progressMax, then clamps it there; kept in
            // pendingTask, which is shared view-model state.
            override fun run() {
                progressLiveData.value = (progressLiveData.value ?: 0) + 1
                if (progressLiveData.value!! < progressMax) {
                    mainHandler.postDelayed(this, baseDelay)
                } else {
                    progressLiveData.value = progressMax
                }
            }
        }
        pendingTask = tickTask
        mainHandler.postDelayed(tickTask, baseDelay)

        Logger.log("結合動画の作成 開始")
        // The timestamped file name also sets videoPath to its absolute path, which the mixer
        // reads below.
        val smallVideo = "${now()}.mp4".also { videoPath = "$appFiles/$it" }
        val encoder = MovieEncoder(videoPath!!)
        withContext(Dispatchers.Default) {
            EncodeTask(encoder, quality, dir).execute()
        }
        Logger.log("結合動画の作成 終了")

        // Forces the end value even if ticks lag; the next tick then reaches progressMax, clamps
        // and stops re-posting.
        progressLiveData.value = progressMax

        Logger.log("合成動画の作成 開始")
        val outPut = "${now()}.mp4".also { outputPath = "$appFiles/$it" }
        val mixer = MovieAudioMixer(allVideo, videoPath!!, outputPath!!)
        withContext(Dispatchers.Default) {
            AudioMixJob(mixer).execute()
        }
        Logger.log("合成動画の作成 終了")

        progressLiveData.value = 100
        Logger.log("合成動画情報の保存 開始")
        var duration: String? = null
        var allDistance: String? = null
        val retriever = MediaMetadataRetriever()
        // release runs in finally, so the retriever is freed even if reading metadata or the frame
        // throws.
        val bitmap = try {
            retriever.setDataSource(outputPath!!)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            allDistance = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
            ThumbnailUtils.extractThumbnail(
                retriever.getFrameAtTime(0), quality.width, quality.height
            )
        } finally {
            retriever.release()
        }
        // thumb keeps only the JPEG file name; the file is written in appFiles at quality 100.
        val thumb = now().let {
            "$it.jpg".also { filename ->
                val file = File(appFiles, filename)
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
            }
        }

        val data = MixedMovieData(
            mixedMovieId = 0,
            date = now(),
            resolution = quality.code,
            location = allDistance,
            playTime = Math.rint(duration!!.toDouble() / 1000).toInt(),
            name = outPut,
            thumb = thumb,
            memo = title,
            syncCorrectValue = selectedRange.value!!.syncCorrectValue
        )
        overlayRepository.addMixedMovieData(data)
        Logger.log("合成動画情報の保存 終了")

        clearTempFiles()
        Logger.log("動画合成 成功")
        statusLiveData.value = ProcessState.SUCCESS
    } catch (e: Exception) {
        e.printStackTrace()
        // Cleanup and FAILURE01 happen only while the status is still DO; the error is sent to
        // Analytics in every case.
        if (statusLiveData.value == ProcessState.DO) {
            Logger.log("動画合成 失敗")
            clearTempFiles()
            statusLiveData.value = ProcessState.FAILURE01
        }
        Analytics.logError(e.message ?: "", "")
    }
}
