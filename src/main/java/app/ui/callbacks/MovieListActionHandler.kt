/*
 * Drives the movie list's delete flow from ProcessState updates. DO opens a progress dialog.
 * SUCCESS closes it, shows a completion dialog and prunes the deleted items from the adapter's
 * date groups. FAILURE01 closes it and shows a failure dialog. Each dialog is looked up by its
 * fragment tag before it is shown, so a repeated state reuses the dialog already open. Null and
 * all other states do nothing.
 */
package app.ui.callbacks

import android.view.View
import app.datalog.adapter.IsEmptyDatePredicate
import app.datalog.adapter.MovieDateListAdapter
import app.lap.model.movieItemCheckedSelector
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment
import jp.co.honda.logr2.R

class MovieListActionHandler(private val fragment: MovieListFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // Looked up by tag first so repeated DO does not stack progress dialogs.
                fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag)
                    ?: run {
                        // 削除処理中を表示
                        ProgressDialog
                            .create(fragment.getString(R.string.movieList_009_001))
                            .show(fragment.parentFragmentManager, fragment.deleteProgressDialogTag)
                    }
            }
            ProcessState.SUCCESS -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as? ProgressDialog)?.dismiss()
                // Closing the completion dialog runs MovieListRefreshAction3.
                fragment.parentFragmentManager.findFragmentByTag(fragment.deleteSuccessDialogTag)
                    ?: run {
                        // 削除完了を表示
                        NormalDialog.newMessageOnly(
                            fragment.getString(R.string.movieList_008_001),
                            fragment.getString(R.string.movieList_010_002),
                            false,
                            MovieListRefreshAction3(fragment),
                        ).show(fragment.parentFragmentManager, fragment.deleteSuccessDialogTag)
                    }
                // Pruning runs even when the completion dialog already existed, because it sits
                // outside the tag guard.
                val binding = fragment.binding
                // 変更通知
                with(binding.movieDateList.adapter as MovieDateListAdapter) {
                    // Checked items are removed in place, which relies on each group's list being
                    // mutable; a date with three items, two of them checked, keeps one.
                    getCurrentList().forEach {
                        (it.movieItemList as MutableList).removeIf(movieItemCheckedSelector)
                        if (it.movieItemList.isEmpty()) {
                            // 全選択削除
                        }
                    }
                    // 特定の日付のMovieItemがすべて0件のとき、日付も削除
                    (getCurrentList() as MutableList).removeIf(IsEmptyDatePredicate)
                    // カレンダー更新
                    notifyDataSetChanged()
                    // 空であれば空表示
                    if ((if (fragment.mainViewModel.movieType == MovieType.PHOTOGRAPH) movieDateList else mixedMovieDateList).isEmpty()) {
                        // Photograph mode checks movieDateList and other modes check
                        // mixedMovieDateList; when that list is empty, the list view is hidden and
                        // the movie type's empty message is shown.
                        fragment.binding.movieDateList.visibility = View.GONE
                        fragment.binding.noneMovieText.visibility = View.VISIBLE
                        fragment.binding.noneMovieText.text = fragment.getString(fragment.mainViewModel.movieType.noneMessageId)
                        // Select mode ends only when the shown list became empty; otherwise it
                        // stays as it was.
                        fragment.exitSelectMode()
                    }
                }
            }
            // Failure path; its OK handler passes END back to dataStatus.
            ProcessState.FAILURE01 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as? ProgressDialog)?.dismiss()
                // The tag guard keeps a repeated FAILURE01 from opening a second failure dialog.
                fragment.parentFragmentManager.findFragmentByTag(fragment.deleteFailureDialogTag)
                    ?: run {
                        NormalDialog.newMessageOnly(
                            fragment.getString(R.string.movieList_011_001),
                            fragment.getString(R.string.movieList_011_002),
                            false,
                            MovieListDeleteFailureOkHandler(fragment)
                        ).show(fragment.parentFragmentManager, fragment.deleteFailureDialogTag)
                    }
            }
            else -> {}
        }
    }
}
