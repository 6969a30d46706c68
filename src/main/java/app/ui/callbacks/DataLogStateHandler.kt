/*
 * Handles each ProcessState of a favorite change on the data log screen by managing dialogs and
 * the list adapter. DO shows a progress dialog under favoriteProgressDialogTag, and every other
 * handled state dismisses any dialog under that tag. SUCCESS also updates the adapter's favorite
 * mark for otherUserId. The failure states show a failure dialog, the splash dialog, the access
 * error dialog or a message dialog. A null state or any unlisted value does nothing.
 */
package app.ui.callbacks

import androidx.fragment.app.DialogFragment
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import app.datalog.adapter.DataLogListAdapter
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

internal class DataLogStateHandler(private val fragment: DataLogFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // The tag lookup stops repeated DO emissions from stacking a second progress
                // dialog.
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag) == null) {
                    ProgressDialog.create(fragment.getString(R.string.commonDataSet_001_001)).show(fragment.parentFragmentManager, fragment.favoriteProgressDialogTag)
                }
            }
            ProcessState.SUCCESS -> {
                // favoriteSelected decides whether otherUserId is marked or unmarked as a
                // favorite. Both branches then redraw the whole list with notifyDataSetChanged.
                if (fragment.favoriteSelected) {
                    (fragment.binding.itemList.adapter as DataLogListAdapter).let {
                        it.setFavoriteByUserId(otherUserId = fragment.otherUserId, favoriede = true)
                        it.notifyDataSetChanged()
                    }
                } else {
                    (fragment.binding.itemList.adapter as DataLogListAdapter).let {
                        it.setFavoriteByUserId(otherUserId = fragment.otherUserId, favoriede = false)
                        it.notifyDataSetChanged()
                    }
                }
                // The dialog is dismissed only if a fragment still exists under the tag, and a
                // missing one is skipped. The cast expects anything under this tag to be a
                // DialogFragment.
                fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag)?.let {
                    (it as DialogFragment).dismiss()
                }
                // Success clears the view model's share status. FAILURE01 leaves it unchanged.
                fragment.dataLogViewModel.resetShareStatus()
            }
            ProcessState.FAILURE01 -> {
                fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag)?.let {
                    (it as DialogFragment).dismiss()
                }
                // The failure dialog is shown only when none already exists under
                // favoriteFailureDialogTag. Its OK action runs DataSettingFailureOkAction for this
                // fragment.
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteFailureDialogTag) == null) {
                    NormalDialog.newOkOnly(
                        fragment.getString(R.string.commonDataSet_003_001),
                        fragment.getString(R.string.commonDataSet_003_002_1),
                        fragment.getString(R.string.commonDataSet_003_003),
                        false,
                        DataSettingFailureOkAction(fragment)
                    ).show(fragment.parentFragmentManager, fragment.favoriteFailureDialogTag)
                }
            }
            ProcessState.FAILURE02 -> {
                fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag)?.let {
                    (it as DialogFragment).dismiss()
                }
                // FAILURE02 and FAILURE03 reset the share status before handing off to the
                // fragment's own splash or access error dialog.
                fragment.dataLogViewModel.resetShareStatus()
                fragment.showSplashDialog()
            }
            ProcessState.FAILURE03 -> {
                fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag)?.let {
                    (it as DialogFragment).dismiss()
                }
                fragment.dataLogViewModel.resetShareStatus()
                fragment.showAccessErrorDialog()
            }
            ProcessState.FAILURE04 -> {
                fragment.parentFragmentManager.findFragmentByTag(fragment.favoriteProgressDialogTag)?.let {
                    (it as DialogFragment).dismiss()
                }
                // No existing-dialog check comes before this show, unlike the FAILURE01 path, and
                // the share status is not reset here. OK runs FavoriteOverOkAction.
                NormalDialog.newMessageOnly(
                    fragment.getString(R.string.dataLog_001_009_3),
                    fragment.getString(R.string.dataLog_008_002),
                    false,
                    FavoriteOverOkAction(fragment)
                ).show(fragment.parentFragmentManager, fragment.favoriteOverDialogTag)
            }
            else -> {}
        }
    }
}
