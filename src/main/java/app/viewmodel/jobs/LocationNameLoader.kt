/*
 * Resolves a location ID to a display name and publishes it through the view model's userId value.
 * An empty ID yields an empty name, and an ID known to DataLogSettingType supplies a string
 * resource. Any other ID is looked up in a cached location list, which is fetched on first use.
 */
package app.viewmodel.jobs

import app.model.DataLogSettingType
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import timber.log.Timber

class LocationNameLoader(
    private val locationId: String?,
    private val viewModel: DataLogViewModel
) {
    suspend fun run() {
        var result = ""
            if (locationId == "") {
                viewModel.userId.value = result
                return
            }

        DataLogSettingType.fromLocationId(locationId!!)?.let {
            result = viewModel.getApplication<MyApplication>().getString(it.nameResId)
            viewModel.userId.value = result
            return
        }

        // ロケーションマスタをキャッシュから取得
        if (viewModel.locationData == null) {
            Timber.d("マイロケーション取得：getLocationName")
            val res = viewModel.locationSource.getMyLocation()
            // A failed fetch caches an empty list, so later calls skip the fetch and publish an
            // empty name.
            viewModel.locationData = when (res.first) {
                ProcessState.SUCCESS -> res.second
                else -> MyLocationData(emptyList())
            }
        }

        val locationData = viewModel.locationData!!
        // キャッシュからロケーション名を取得
        val settingInfo = locationData.myLocationList.firstOrNull { it.locationInfo.locationId == locationId }
        if (settingInfo != null)
            result = settingInfo.locationInfo.locationName

        viewModel.userId.value = result
    }
}
