/*
 * After the registered-location request finishes, updates the location management fragment for one
 * of two outcomes. A non-empty list is sorted, stored with its names and shown through a
 * LocationListAdapter, while a null or empty result shows the unregistered view. Both view
 * switches are skipped while the location view model is loading. The close button state and the
 * screen-complete analytics event are then handled whatever the outcome.
 */
package app.ui.callbacks

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.datalog.adapter.LocationListAdapter
import app.location.LocationSorter
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment

/**
 * 通信終了後に代表2パターンの表示分岐を行う
 * 表示後に共通で行う処理がある場合は分岐を抜けてから行う
 */
class LocationResultHandler(
    private val fragment: LocationManagementFragment
) : (MyLocationData?) -> Unit {

    override fun invoke(data: MyLocationData?) {
        if (data != null && data.myLocationList.isNotEmpty()) {
            // 取得できた場合の処理
            // 登録地点名リストを更新する
            fragment.myLocationNames.clear()
            // The old name list is cleared before a new mutable list replaces it, so any holder of
            // the old list object sees it empty.
            val names = data.myLocationList.map { it.locationInfo.locationName }
            fragment.myLocationNames = names.toMutableList()

            // myLocationList holds the order produced by LocationSorter, and that sorted list, not
            // the raw data, feeds the adapter.
            fragment.myLocationList = LocationSorter(data.myLocationList).sorted
            // リスト表示
            fragment.binding.list.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL,false)
            // The layout manager is set even while loading, but the tab, view and adapter are
            // updated only once loading has finished.
            if (!fragment.locationViewModel.isLoading) {
                fragment.locationFlag = "MyLocation"
                fragment.updateTabHighlight("MyLocation")
                fragment.showListView()
                //新しいリストを設定
                fragment.binding.list.adapter = LocationListAdapter(null, fragment.myLocationList, fragment.locationFlag, fragment.requireContext(), LocationSelectAction(fragment))
            }
        } else {
            // 地点が取得できなかった場合の処理
            if (!fragment.locationViewModel.isLoading) {
                fragment.locationFlag = "MyLocation"
                fragment.updateTabHighlight("MyLocation")
                fragment.showUnregisteredView()
            }
        }

        // ボタン有効化処理
        if (fragment.navArgs.fromDataLog) {
            // Only when opened from the data log: the close button is enabled if
            // getUsedLocation2() returns a non-empty string, and its text turns white only on that
            // branch.
            fragment.binding.closeButton.isEnabled = fragment.settingViewModel.repository.getUsedLocation2() != ""
            if (fragment.settingViewModel.repository.getUsedLocation2() != "") {
                fragment.binding.closeButton.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

        // Logged on every call, after either branch.
        Analytics.logScreenComplete(ScreenId.SETTING_USE_LOCATION)
    }
}
