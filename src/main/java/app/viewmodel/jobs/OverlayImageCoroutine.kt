/*
 * Renders an overlay image for every frame of the selected movie, assuming 30 frames per second
 * and splitting the frames into one contiguous range per MovieOverlayView. run first precomputes
 * per-frame G values and converted sensor output for the whole movie. It then starts one renderer
 * per view on Dispatchers.Default and waits for all of them before releasing the shared
 * MediaMetadataRetriever. Each OverlayFrameRenderer updates its view on the main thread, draws it
 * into a bitmap and writes a JPEG to outputDir. It also advances a shared frame counter that
 * drives viewModel.progressLiveData.
 */
package app.viewmodel.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.view.View
import app.data.prefs.LapItem
import app.data.prefs.PrefsSnapshot
import app.lap.model.MovieData
import app.lap.model.OutputData
import app.lap.model.SensorInputData
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.floor

class OverlayImageCoroutine(
    private val viewModel: MovieMixedViewModel,
    private val overlayViews: List<MovieOverlayView>,
    private val points: List<PrefsSnapshot>,
    private val samples: List<LapItem>,
    private val outputDir: String
) {
    /**
     * MovieOverlayView オーバーレイを実装するメソッド
     *
     * @param scope 呼び出し元のスコープ
     */
    suspend fun run(scope: CoroutineScope) {
        val overlayImageNameList: MutableList<String> = mutableListOf()
        val application = viewModel.getApplication<MyApplication>()
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
        val overlayValueList = mutableListOf<Triple<Double, Double, Long>>()
        val filePath = application.filesDir.absolutePath
        // selectedRange must hold a value before run is called, and the movie is looked up by that
        // name in the app's files directory.
        val movieItem: MovieData = viewModel.selectedRange.value!!

        mediaMetadataRetriever.setDataSource(filePath + "/" + movieItem.name)
        val movieTime: String = mediaMetadataRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )!!
        // The duration in milliseconds becomes a frame count at 30 fps, truncated: 10500 ms gives
        // 10.5 s × 30 = 315 frames.
        var movieFrame: Int = ((movieTime.toInt() / 1000f) * 30).toInt()
        Timber.d("フレーム数: $movieFrame")
        // With two views, 315 / 2 = 157 frames per view, and integer division drops the remainder,
        // which the last range picks up.
        val frameLoopCnt: Int = movieFrame / overlayViews.size //MovieOverlayViewが複数ある前提で、分割する単位

        val overlayRanges = (overlayViews.indices).map { i ->
            val start = i * frameLoopCnt
            // Each range ends where the next starts, and the last view also takes the remainder, so
            // the ranges are 0..157 and 157..315, each drawn up to but not including its end.
            val end = if (i == overlayViews.lastIndex) {
                //最後のループの場合は、残り全てをループの対象にする
                movieFrame
            } else {
                start + frameLoopCnt
            }
            start..end
        }

        //取得される全フレーム分のデータを取得
        val allOutputData: MutableList<OutputData?> = mutableListOf()
        // Index i of both lists matches frame i, which the renderers rely on when they slice
        // gMeterCircleList and read outputData by frame number.
        for (frameIndex in 0 until movieFrame) {
            val (_, ms) = viewModel.frameToTimestamp(frameIndex)
            points.firstOrNull { ms >= it.baseStamp!! && ms <= it.stamp!! }
            val log = viewModel.findLapAt(samples, ms)
            // A frame with no matching lap sample gets zero G and date 0, so the list still holds
            // exactly one entry per frame.
            overlayValueList.add(
                Triple(log?.latG?.toDouble() ?: 0.0, log?.lonG?.toDouble() ?: 0.0, log?.date ?: 0L)
            )
            // null is stored when there is no sample or the converter returns nothing, which keeps
            // positions aligned with frame numbers.
            allOutputData.add(
                log?.let {
                    SensorInputData(it.speed.toDouble(), it.lonG.toDouble(), it.latG.toDouble(), it.yawRate.toDouble()).let {
                        viewModel.frameConverter.calculate(listOf(it)).firstOrNull()
                    }
                }
            )
        }

        // Every renderer shares this counter, and it is only incremented inside
        // withContext(Dispatchers.Main), so the increments run one at a time on the main thread.
        val frameCount = Ref.IntRef()
        val jobs = overlayViews.indices.map { idx ->
            scope.async(Dispatchers.Default) {
                // frameLoopCnt receives the total frame count, so progress is measured against all
                // frames across every view, not against this view's own range.
                OverlayFrameRenderer(
                    overlayViews = overlayViews,
                    index = idx,
                    ranges = overlayRanges,
                    viewModel = viewModel,
                    points = points,
                    samples = samples,
                    gMeterCircleList = overlayValueList,
                    outputData = allOutputData,
                    mediaMetadataRetriever = mediaMetadataRetriever,
                    outputDir = outputDir,
                    overlayImageNameList = overlayImageNameList,
                    frameCountSnapshot = frameCount,
                    frameLoopCnt = movieFrame
                ).render()
            }
        }
        // This waits for every renderer, and an exception from any of them is rethrown here while
        // the finally block still releases the retriever.
        jobs.map { it.await() }
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * Draws the frames of one range onto one MovieOverlayView and saves each frame as a JPEG.
     */
    private class OverlayFrameRenderer(
        private val overlayViews: List<MovieOverlayView>,
        private val index: Int,
        private val ranges: List<IntRange>,
        private val viewModel: MovieMixedViewModel,
        private val points: List<PrefsSnapshot>,
        private val samples: List<LapItem>,
        private val gMeterCircleList: MutableList<Triple<Double, Double, Long>>,
        private val outputData: MutableList<OutputData?>,
        private val mediaMetadataRetriever: MediaMetadataRetriever,
        private val outputDir: String,
        private val overlayImageNameList: MutableList<String>,
        private val frameCountSnapshot: Ref.IntRef,
        private val frameLoopCnt: Int
    ) {
        suspend fun render() {
            val overlayView = overlayViews[index]
            var lastLapPath: List<LapItem>? = null
            // The range end is excluded because it is the next range's start, and the last range's
            // end, movieFrame, is one past the final frame index.
            for (frame in ranges[index].first until ranges[index].last) {
                Timber.d("$frame フレームの画像化")
                val (date, ms) = viewModel.frameToTimestamp(frame)

                // The first snapshot whose baseStamp..stamp window contains this frame's time
                // decides whether a lap heat map is shown.
                val point = points.firstOrNull { ms >= it.baseStamp!! && ms <= it.stamp!! }
                val logData = viewModel.findLapAt(samples, ms)
                if (point == null) {
                    overlayView.setHeatMapVisible(false)
                } else {
                    val lapPath = samples.filter {
                        it.date >= point.baseStamp!! && it.date <= point.stamp!!
                    }
                    if (lapPath.isEmpty() ||
                        lapPath.all { it.latitude == 0.0 && it.longitude == 0.0 }
                    ) {
                        overlayView.setHeatMapVisible(false)
                        lastLapPath = lapPath
                    } else {
                        // lastLapPath holds the previous list, and lists compare by content, so
                        // the heat map is reloaded only when the frame moves into a different
                        // window.
                        if (lapPath != lastLapPath) {
                            overlayView.setHeatMapDataLog(lapPath)
                            lastLapPath = lapPath
                        }
                        // When logData is null the index is -1, current becomes null, and the
                        // nextPoint predicate then rejects every sample.
                        val currentIndex = logData?.let { samples.indexOf(it) } ?: -1
                        val current = samples.getOrNull(currentIndex)
                        // The search takes the first later sample at a different position, so the
                        // bearing points toward actual movement rather than a repeated fix.
                        val nextPoint = samples.drop(currentIndex + 1).firstOrNull {
                            current != null &&
                                !(it.longitude == current.longitude && it.latitude == current.latitude)
                        }

                        // There is no bearing when there is no current sample or no later distinct
                        // position.
                        val bearing = if (logData != null && nextPoint != null) {
                            MapBoxViewFragment.bearing(
                                Point.fromLngLat(logData.longitude, logData.latitude),
                                Point.fromLngLat(nextPoint.longitude, nextPoint.latitude)
                            )
                        } else {
                            null
                        }

                        withContext(Dispatchers.Main) {
                            overlayView.updateCurrentPoint(logData, bearing?.toFloat())
                        }
                    }
                }

                // メーター画像を表示
                val startGMeterCircle = if (frame < 300) {
                    0
                } else {
                    frame - 300 + 1
                }
                // The G meter shows a trailing window of up to 300 frames that ends before the
                // current frame, so at frame 450 the start is 151 and subList(151, 450) holds 299
                // points. Only frame 0 has frame == start, and there subList(0, 1) keeps the first
                // point instead of giving an empty list.
                val gMeterPlots = if (frame == startGMeterCircle) {
                    //最初のフレーム
                    gMeterCircleList.subList(startGMeterCircle, frame + 1)
                } else {
                    gMeterCircleList.subList(startGMeterCircle, frame)
                }

                // This is null past the end of the list or where no output was computed for the
                // frame.
                val output = outputData.elementAtOrNull(frame)

                // GMeterView 関連処理
                mediaMetadataRetriever.getFrameAtTime(
                    (floor(frame / 30f * 1_000_000)).toLong(),
                    MediaMetadataRetriever.OPTION_CLOSEST
                )?.let { image ->
                    withContext(Dispatchers.Main) {
                        // The frame image is fetched at frame / 30 seconds in microseconds,
                        // closest frame (frame 45 gives 1,500,000 µs). When no image is returned,
                        // nothing is drawn or saved, but progress still advances.
                        overlayView.movieImageView.setImageBitmap(image)
                        overlayView.updateOverlay(date, points.size, point, logData, output)
                        val circleColor =
                            overlayView.context.getColor(R.color.movie_overlay_g_ball)
                        if (overlayView.gMeterView.visibility == View.VISIBLE) {
                            overlayView.gMeterView.ballView?.apply {
                                // Both balls are cleared before the window is replayed, so only
                                // this frame's points remain on the meter.
                                currentBall = null
                                previousBall = null
                            }
                            for (pt in gMeterPlots) {
                                overlayView.gMeterView.ballView?.updateBall(
                                    pt.first, pt.second, circleColor, -1, pt.third
                                )
                            }
                            overlayView.gMeterView.invalidateBall()
                        }
                        // The texts just set are laid out at the overlay's size before it is drawn.
                        overlayView.measure(View.MeasureSpec.makeMeasureSpec(overlayView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(overlayView.height, View.MeasureSpec.EXACTLY))
                        overlayView.layout(overlayView.left, overlayView.top, overlayView.right, overlayView.bottom)
                    }

                    // キャンバスに描画
                    val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                    // The bitmap takes the video frame's size, and the view is drawn into it off
                    // the main thread after the main-thread block has set its content.
                    overlayView.draw(Canvas(bitmap))

                    // Nine-digit zero padding keeps the names in frame order, so frame 45 gives
                    // image000000045.jpg.
                    val imageName = "image" + frame.toString().padStart(9, '0') + ".jpg"
                    // The JPEG is written at quality 80, and use closes the stream even if
                    // compress fails.
                    FileOutputStream(File(outputDir, imageName)).use {
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG, 80, it
                        )
                    }
                    // Several renderers append to this list at the same time, so each append is
                    // synchronized on the list.
                    synchronized(overlayImageNameList) { overlayImageNameList += imageName }
                }
                withContext(Dispatchers.Main) {
                    frameCountSnapshot.element++
                    val perc =
                        (frameCountSnapshot.element.toFloat() / frameLoopCnt)
                    // Progress maps the fraction of all frames done onto the span from
                    // lapCountLimit to thresholdLow. With 315 frames and 63 done, perc is 0.2 and
                    // prog is lapCountLimit plus a fifth of that span.
                    val prog = (perc * (viewModel.thresholdLow - viewModel.lapCountLimit)).toInt() +
                            viewModel.lapCountLimit
                    viewModel.progressLiveData.value = prog
                }
            }
        }
    }
}
