/*
 * Click handler for the lap list's management button that puts the list into edit mode. It logs
 * the control use, disables the button, switches the shared view model to lap display with the
 * loading flag cleared, and redraws the adapter in edit mode. The activity's delete tab is enabled
 * only when the adapter reports checked items.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.datalog.adapter.LapListAdapter
import app.model.LogDisplayMode
import app.screen.UiElementId
import app.ui.binding.LapListBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListButtonListener(
    val binding: LapListBinding, val fragment: LapListFragment,
    val activity: MainActivity
): View.OnClickListener{
    override fun onClick(v: View?) {
        val index = LapListFragment.unusedIndex
        Analytics.logControlUse(UiElementId.LAP_LIST_MANAGEMENT_BUTTON)
        binding.managementButton.run{
            isEnabled = false
        }

        //表示モードをラップに設定
        fragment.mainViewModel.setEditMode(LogDisplayMode.LAP)
        fragment.mainViewModel.setLoadingFlag(false)

        // Assumes the lap list's adapter is a LapListAdapter; any other adapter makes this cast
        // throw.
        val adapter = fragment.binding.lapList.adapter as LapListAdapter
        adapter.isEditMode = true
        // Rebinds every row so each one picks up the new edit-mode flag.
        adapter.notifyDataSetChanged()

        //チェックが入っていれば削除タブを有効化
        activity.setDeleteTabEnabled(adapter.hasCheckedItems())

    }
}
