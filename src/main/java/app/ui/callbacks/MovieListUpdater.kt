/*
 * Puts a newly loaded date-grouped list into the movie list's adapter, but only while the screen
 * is showing photographs; in any other mode the list is ignored. After the redraw it refreshes the
 * select-all state and logs that the screen has finished loading.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.datalog.adapter.MovieDateListAdapter
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

/**
 * 写真をリストに更新する。
 */
internal class MovieListUpdater(
    private val fragment: MovieListFragment
) : (List<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(movieDateList: List<*>) {

        // 写真表示中のみ反映
        if (fragment.mainViewModel.movieType == MovieType.PHOTOGRAPH) {

            val adapter = fragment.binding.movieDateList.adapter as MovieDateListAdapter
            adapter.movieDateList = movieDateList as List<Nothing>
            adapter.movieType = MovieType.PHOTOGRAPH
            adapter.notifyDataSetChanged()

            MovieListFragment.updateSelectAllState(fragment)

            Analytics.logScreenComplete(fragment.screen)
        }
    }
}
