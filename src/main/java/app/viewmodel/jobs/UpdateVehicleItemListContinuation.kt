/*
 * Replaces one vehicle display item list in the cached settings, chosen by category. It then
 * republishes the settings and saves them as a VEHICLE_ITEM_LIST request, reporting DO, then the
 * result, then NONE.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

class UpdateVehicleItemListContinuation(
    private val viewModel: SettingViewModel,
    private val category: String,
    private val displayItems: List<DisplayItemData>,
) {
    suspend fun execute() {
        viewModel.requestType = SettingItem.VEHICLE_ITEM_LIST
        viewModel.requestStatus.value = ProcessState.DO

        // This when has only an else branch, so it just binds the non-null setting data; a null
        // value throws here.
        when (val data = viewModel.settingData.value!!) {
            else -> {
                data.vehicleDataSetting.apply {
                    // "DA" replaces displayLogR and "Meter" replaces displayMeter. Any other
                    // category changes nothing, but the settings are still republished and saved.
                    when (category) {
                        "DA" -> {
                            displayLogR = displayItems
                        }

                        "Meter" -> {
                            displayMeter = displayItems
                        }

                        else -> {}
                    }
                }

                viewModel.settingData.value = data

                val repository = viewModel.repository
                val requestType = viewModel.requestType!!
                val requestStatus = repository.updateSettingData(data, requestType)

                viewModel.requestStatus.value = requestStatus
                viewModel.requestStatus.value = ProcessState.NONE
            }
        }
    }
}
