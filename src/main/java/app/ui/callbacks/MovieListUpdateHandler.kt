/*
 * When the main view model's movie type is MIXED, pushes the received values into the movie date
 * adapter as its mixed list, refreshes the whole list, updates the select-all state and logs
 * screen completion. For any other type the call does nothing.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.datalog.adapter.MovieDateListAdapter
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListUpdateHandler(
    private val fragment: MovieListFragment
) : (List<Any?>) -> Unit {
    override fun invoke(values: List<Any?>) {
        if (fragment.mainViewModel.movieType == MovieType.MIXED) {
            // The adapter must be a MovieDateListAdapter, otherwise the cast throws
            // ClassCastException.
            val adapter = fragment.binding.movieDateList.adapter
            (adapter as MovieDateListAdapter).apply {
                mixedMovieDateList = values as List<Nothing>
                movieType = MovieType.MIXED
                notifyDataSetChanged()
            }
            MovieListFragment.updateSelectAllState(fragment)
            Analytics.logScreenComplete(fragment.screen)
        }
    }
}
