/*
 * Puts the movie list into edit mode when the edit button is clicked. It logs the click, disables
 * the button and makes the date list's adapter show checkboxes. It then sets the shared view model
 * to movie edit mode with loading off and disables the activity's delete tab.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.datalog.adapter.MovieDateListAdapter
import app.model.LogDisplayMode
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.databinding.FragmentMovieListBinding
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListEditClickListener(
    val binding: FragmentMovieListBinding,
    val fragment: MovieListFragment,
    val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_EDIT_BUTTON)
        binding.editButton.isEnabled = false
        (binding.movieDateList.adapter as MovieDateListAdapter).apply {
            showCheckbox = true
            // A full refresh redraws every row so that each one shows its checkbox.
            notifyDataSetChanged()
        }
        fragment.mainViewModel.setEditMode(LogDisplayMode.MOVIE)
        fragment.mainViewModel.setLoadingFlag(false)
        activity.setDeleteTabEnabled(false)
    }
}
