/*
 * Holds a list of MyLocationListData entries, each wrapping one location.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class MyLocationData(
    var myLocationList: List<MyLocationListData>
)
