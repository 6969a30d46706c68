/*
 * Searches a typed place name and moves the location register map there. On submit it stores the
 * query and runs the platform Geocoder on a new thread. The result is then handed to the UI
 * thread, which sets the default location and the camera.
 */
package app.ui.callbacks

import android.location.Geocoder
import android.widget.SearchView
import android.widget.Toast
import app.analytics.Analytics
import app.map.location.CoroutineUtils
import app.screen.UiElementId
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraOptions
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment
import java.io.IOException

class LocationSearchListener(private val fragment: LocationRegisterFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Only a non-blank query is logged and stored; the lookup below runs either way.
        if (query != null && query.isNotBlank()) {
            Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_SEARCH_NAME)
            fragment.searchQuery = query
        }
        val safeQuery = query.orEmpty()
        val geocoder = fragment.context?.let { Geocoder(it) }
        Thread(Runnable run@{
            val addressList = try {
                geocoder?.getFromLocationName(safeQuery, 1)
            } catch (e: IOException) {
                e.printStackTrace()
                fragment.activity?.runOnUiThread {
                    Toast.makeText(fragment.context, "Connection error", Toast.LENGTH_LONG).show()
                }
                // 検索失敗時もフォーカス解除は行う
                return@run
            }
            fragment.activity?.runOnUiThread {
                // The view may be gone by the time the result arrives, so nothing is touched then.
                if (fragment.view == null) return@runOnUiThread
                // An empty list clears the query without moving the camera; otherwise the camera
                // recenters on defaultLatLng, which is replaced only when an address came back.
                if (addressList != null && addressList.isEmpty()) {
                    fragment.searchQuery = ""
                } else {
                    val address = addressList?.get(0)
                    if (address != null) {
                        val location = LatLng(address.latitude, address.longitude)
                        fragment.defaultLatLng = location
                    }
                    fragment.mMap.setCamera(CameraOptions.Builder().apply {
                        center(CoroutineUtils.toPoint(fragment.defaultLatLng))
                        zoom(fragment.defaultZoom)
                    }.build())
                }
            }
        }).start()
        // Focus clears right away, before the lookup finishes; returning false lets the SearchView
        // run its default submit action.
        fragment.binding.searchLocationName.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}
