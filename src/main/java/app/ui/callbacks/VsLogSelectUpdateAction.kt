package app.ui.callbacks

import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.adapter.VsDataLogListAdapter
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment

class VsLogSelectUpdateAction(
    private val fragment: VsLogSelectFragment
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        (fragment.binding.list.adapter as VsDataLogListAdapter).apply {
            dataList = list
            updateList(fragment.vsLogViewModel.getAction(), list)
            // The whole list is redrawn because the data set is replaced at once.
            notifyDataSetChanged()
        }
        // Logged only after the list has been updated.
        Analytics.logScreenComplete(ScreenId.VS_SELECT)
    }
}
