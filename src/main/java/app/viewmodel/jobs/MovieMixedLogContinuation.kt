/*
 * Reloads the current channel records for the movie view model, passing null.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel

suspend fun MovieMixedViewModel.getLog(){
    loadCurrentChannelRecords(null)
}
