/*
 * Orders MyLocationListData items by location id, highest id first, for any API that takes a
 * Comparator.
 */
package app.location

import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData

class LocationIdComparator<T> : Comparator<T> {
    // descending order of location id
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast to MyLocationListData, so items of any other type throw
        // ClassCastException.
        return compareValues(
            (second as MyLocationListData).locationInfo.locationId,
            (first as MyLocationListData).locationInfo.locationId
        )
    }
}
