/*
 * Wraps one LocationInfoData as an entry in MyLocationData's list.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class MyLocationListData(
    var locationInfo: LocationInfoData
)
