/*
 * Describes a location by ID and name, plus two start and two end latitude/longitude pairs, all
 * held as strings.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class LocationInfoData(
    var locationId: String,
    var locationName: String,
    var startLatitude1: String,
    var startLongitude1: String,
    var startLatitude2: String,
    var startLongitude2: String,
    var endLatitude1: String,
    var endLongitude1: String,
    var endLatitude2: String,
    var endLongitude2: String
)
