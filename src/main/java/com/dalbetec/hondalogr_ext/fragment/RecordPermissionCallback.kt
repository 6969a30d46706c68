/*
 * Runs when the screen-capture permission result arrives: it builds a timestamped output path,
 * asks the navigation helper for a recording config, points the config's audio at the movie's URI,
 * and schedules playback just before the config's recording start while starting the recording
 * service.
 */
package com.dalbetec.hondalogr_ext.fragment

import app.ui.callbacks.MovieMixPlayStartRunnable
import com.dalbetec.hondalogr_ext.activity.MainActivity
import java.io.File

class RecordPermissionCallback(
    private val activity: MainActivity,
    private val fragment: MovieMixPlayFragment,
) : (Boolean) -> Unit{
    override fun invoke(granted: Boolean) {
        // 出力ファイルパスの生成
        fragment.viewModel.movieFilePath = File(fragment.requireContext().getExternalFilesDir(null)!!, "screen_rec_${System.currentTimeMillis()}.mp4").path
        val config = activity.navigationHelper.getRecordingConfig(fragment.viewModel.movieFilePath)

        // With no config, nothing is recorded and playback is never scheduled.
        if (config != null) {
            val movie = fragment.viewModel.syncData.value
            if (movie != null) {
                if ( movie.name != null) {
                    val realUri = fragment.viewModel.getMovieUri(movie.name)
                    config.audioFilePath = realUri.toString()
                }
            }
            // Delay is recordingStart minus now minus 100; a start 5000 ms ahead gives 4900 ms,
            // and a negative delay runs the starter right away.
            fragment.handler.postDelayed(
                MovieMixPlayStartRunnable(
                    fragment
                ), (config.recordingStart - System.currentTimeMillis() - 100))
            activity.navigationHelper.startRecordingService(config)

        }
    }
}
