/*
 * Stores a loaded list of strings as the data log fragment's logList and writes the list size to
 * the debug log.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import timber.log.Timber

internal class DataLogListLoader(private val fragment: DataLogFragment) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        fragment.logList = list
        // Logs how many favorites were loaded
        Timber.d("お気に入り取得${fragment.logList.size}")
    }
}
