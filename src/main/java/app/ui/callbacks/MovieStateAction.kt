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
            ProcessState.PROCESSING -> {
                fragment.binding.button1.apply {
                    isEnabled = false
                }
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.GONE
            }
            ProcessState.COMPLETE -> {
                fragment.binding.button1.apply {
                    isEnabled = true
                }
                fragment.binding.list.visibility = View.VISIBLE
                fragment.binding.emptyText.visibility = View.GONE
                // COMPLETE and EMPTY both move the state to END, so each is handled once; END and
                // null change nothing.
                fragment.movieListViewModel.listProcessState.value = ProcessState.END
            }
            ProcessState.EMPTY -> {
                // EMPTY leaves the button's enabled state as it was before.
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.emptyText.text = fragment.getString(
                    fragment.mainViewModel.movieSource.emptyMessageResId
                )
                fragment.movieListViewModel.listProcessState.value = ProcessState.END
            }
        }
    }
}
