/*
 * Fills the my-location screen once location data arrives. With a non-empty list it stores the
 * distinct location names in the view model, sorts the list when it has two or more entries,
 * builds the RecyclerView's divider, layout and adapter, and shows the count. Otherwise it shows a
 * count of 0. The screen-complete event is logged in both cases.
 */
package app.ui.callbacks

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.location.LocationSorter
import app.screen.ScreenId
import app.datalog.adapter.LocationListAdapter
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.fragment.MyLocationFragment
import com.dalbetec.hondalogr_ext.viewmodel.MyLocationViewModel
import jp.co.honda.logr2.R

internal class MyLocationLoadAction(
    private val fragment: MyLocationFragment
) : (MyLocationData?) -> Unit {
    override fun invoke(data: MyLocationData?) {
        // Only non-null data with at least one entry fills the list; the names saved to the view
        // model come from the unsorted list with duplicates dropped.
        if (data != null && data.myLocationList.isNotEmpty()) {
            // Save distinct location names
            fragment.myLocationViewModel.locations = (
                data.myLocationList.map { it.locationInfo.locationName }.distinct()
            )

            // A single entry is already in order, so LocationSorter only runs for two or more.
            fragment.locationList = if (data.myLocationList.size >= 2) {
                LocationSorter(data.myLocationList).sorted
            } else {
                data.myLocationList
            }

            // Setup list divider, layout and adapter
            fragment.binding.list.apply {
                addItemDecoration(
                    DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL)
                        .apply {
                            setDrawable(
                                ResourcesCompat.getDrawable(
                                    fragment.resources,
                                    R.drawable.shape_setting_list_divider,
                                    null
                                )!!
                            )
                        }
                )
                layoutManager = LinearLayoutManager(
                    fragment.requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Tapping a row runs MyLocationSelectAction with this fragment.
                adapter = LocationListAdapter(
                    null,
                    myLocationList = fragment.locationList,
                    locationType = "MyLocation",
                    context = fragment.requireContext(),
                    onItemTapped = MyLocationSelectAction(fragment)
                )
            }

            // Setup label
            fragment.binding.primaryText.text = fragment.getString(
                R.string.settingMyLocation_001_004,
                data.myLocationList.size.toString()
            )

            // At or above fragment.maxLocations the secondary text uses DISABLED_COLOR, below it
            // ENABLED_COLOR; for example, with a maximum of 10, ten entries give DISABLED_COLOR
            // and nine give ENABLED_COLOR.
            if (data.myLocationList.size >= fragment.maxLocations) {
                fragment.binding.secondaryText.setTextColor(Color.parseColor(DISABLED_COLOR))
            } else {
                fragment.binding.secondaryText.setTextColor(Color.parseColor(ENABLED_COLOR))
            }
        } else {
            // With no entries the label shows DEFAULT_VALUE as the count, and the list and
            // secondary text color are left as they were.
            fragment.binding.primaryText.text = fragment.getString(
                R.string.settingMyLocation_001_004,
                DEFAULT_VALUE
            )
        }
        Analytics.logScreenComplete(ScreenId.SETTING_MY_LOCATION)
    }

    companion object {
        private const val DISABLED_COLOR = "#707070"
        private const val ENABLED_COLOR = "#387EDD"
        private const val DEFAULT_VALUE = "0"
    }
}
