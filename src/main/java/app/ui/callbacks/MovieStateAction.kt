package app.ui.callbacks

import android.view.View
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

/**
 * Updates the movie list screen according to the loading state of the list.
 */
class MovieStateAction(private val fragment: MovieListFragment) :
    (ProcessState?) -> Unit {
    override fun invoke(listProcessState: ProcessState?) {
        when (listProcessState) {
            // The button stays disabled until loading completes.
            ProcessState.DO -> {
                fragment.binding.editButton.apply {
                    isEnabled = false
                }
                fragment.binding.movieDateList.visibility = View.GONE
                fragment.binding.noneMovieText.visibility = View.GONE
            }
            ProcessState.SUCCESS -> {
                fragment.binding.editButton.apply {
                    isEnabled = true
                }
                fragment.binding.movieDateList.visibility = View.VISIBLE
                fragment.binding.noneMovieText.visibility = View.GONE
                // SUCCESS and FAILURE01 both move the state to END, so each is handled once; END and
                // null change nothing.
                fragment.movieListViewModel.status.value = ProcessState.END
            }
            ProcessState.FAILURE01 -> {
                // An empty list leaves the button's enabled state as it was before.
                fragment.binding.movieDateList.visibility = View.GONE
                fragment.binding.noneMovieText.visibility = View.VISIBLE
                fragment.binding.noneMovieText.text = fragment.getString(
                    fragment.mainViewModel.movieType.noneMessageId
                )
                fragment.movieListViewModel.status.value = ProcessState.END
            }
            else -> {}
        }
    }
}
