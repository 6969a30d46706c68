package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

internal class DataLogListLoader(private val fragment: DataLogFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // Replaces the fragment's list with the received one.
        fragment.logList = list
        // Logs how many favorites were loaded
        o.a.a.a_4.a("お気に入り取得${fragment.logList.size}")
    }
}
