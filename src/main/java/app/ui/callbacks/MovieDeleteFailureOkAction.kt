package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

// 動画削除失敗ダイアログの OK ボタン処理

class MovieDeleteFailureOkAction(val fragment: MovieListFragment) : Function0<Unit> {
    /**
     * Logs the tap before passing ProcessState.END to the view model's delete status.
     */
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_FAILURE_OK_BUTTON)
        fragment.movieListViewModel.dataStatus.value = ProcessState.END
    }
}
