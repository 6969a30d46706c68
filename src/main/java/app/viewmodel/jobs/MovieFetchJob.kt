/*
 * Loads a movie by id from the overlay repository and publishes it as selectedRange.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel

suspend fun movieFetchJob(viewModel: MovieMixedViewModel, movieId: Long){
    val data =  viewModel.overlayRepository.getMovie(movieId)
    viewModel.selectedRange.value = data
}
