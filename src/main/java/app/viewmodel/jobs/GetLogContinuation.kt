/*
 * Private suspend extension that loads the movie log data through loadMovieLogData.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel

/**
 * ログデータを読み込みます
 *
 */
private suspend fun MoviePlayViewModel.getLog() {
    loadMovieLogData()
}
