package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.datalog.adapter.MovieDateListAdapter
import app.model.LogDisplayMode
import app.screen.UiElementId
import app.ui.binding.RecyclerPanelBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

/**
 * Puts the movie list into edit mode: the button is disabled, checkboxes are shown and the delete
 * tab is turned off.
 */
class MovieListEditClickListener(
    val binding: RecyclerPanelBinding,
    val fragment: MovieListFragment,
    val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_EDIT_BUTTON)
        binding.button1.isEnabled = false
        (binding.list.adapter as MovieDateListAdapter).apply {
            showCheckbox = true
            // Rebinds the rows already on screen so they show the checkbox.
            notifyDataSetChanged()
        }
        fragment.mainViewModel.setDisplayMode(LogDisplayMode.MOVIE)
        fragment.mainViewModel.setSelectMode(false)
        activity.setDeleteTabEnabled(false)
    }
}
