/*
 * Pushes a new data log list into the VS log selection screen's adapter, which must be a
 * DataLogDateAdapter, and logs the screen as complete.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.ScreenId
import app.datalog.adapter.DataLogDateAdapter
import app.lap.model.DataLogListData
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment

class VsLogSelectUpdateAction(
    private val fragment: VsLogSelectFragment
) : (List<DataLogListData>) -> Unit {
    override fun invoke(list: List<DataLogListData>) {
        (fragment.binding.list.adapter as DataLogDateAdapter).apply {
            dataList = list
            // updateList also takes the view model's current action; notifyDataSetChanged then
            // redraws every row.
            updateList(fragment.vsLogViewModel.getAction(), list)
            notifyDataSetChanged()
        }
        Analytics.logScreenComplete(ScreenId.VS_SELECT)
    }
}
