/*
 * Fills the vehicle item settings list once, on the first settings delivery that finds the view
 * model holding no display items. The item title picks the "Meter" or "DA" list; the list is
 * filtered and sorted, stored back in the view model, handed to the list adapter, and the matching
 * screen is logged as complete. Later deliveries see a non-empty list and change nothing.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.datalog.adapter.VehicleItemListAdapter
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment
import timber.log.Timber

class VehicleItemSettingObserver3(private val fragment: VehicleItemSettingFragment) : Observer<SettingData> {
    override fun onChanged(settingData: SettingData) {
        val data = settingData
        // An unknown title yields an empty list, so this check passes again on every later
        // delivery and no screen is logged.
        if (fragment.vehicleItemViewModel.displayItems.isEmpty()) {
            // 設定項目の取得
            fragment.vehicleItemViewModel.displayItems = when (fragment.args.itemTitle) {
                "Meter" -> data.vehicleDataSetting.displayMeter.toMutableList()
                "DA" -> data.vehicleDataSetting.displayLogR.toMutableList()
                else -> ArrayList()
            }

            // Keep only items whose display order is below 13
            val itemListSort = fragment.vehicleItemViewModel.displayItems.filter {
                it.item.displayOrder < 13
            }.sortedWith(DisplayItemOrderComparator<Any>()).toMutableList()
            fragment.vehicleItemViewModel.displayItems = itemListSort

            Timber.d("itemListSort${fragment.vehicleItemViewModel.displayItems}")

            // レコードをセット
            val adapter = fragment.binding.list.adapter as VehicleItemListAdapter

            adapter.items = fragment.vehicleItemViewModel.displayItems
            adapter.notifyDataSetChanged()
            when (fragment.args.itemTitle) {
                "Meter" -> Analytics.logScreenComplete(ScreenId.SETTING_MACHINE_METER)
                "DA" -> Analytics.logScreenComplete(ScreenId.SETTING_MACHINE_DA)
            }
        }
    }

}
