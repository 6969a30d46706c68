/*
 * Carries a location name with start and end coordinates, each end given as two latitude and
 * longitude pairs.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class RegisterLocationInfoData(
    var locationName: String,
    var startLatitude1: Double,
    var startLongitude1: Double,
    var startLatitude2: Double,
    var startLongitude2: Double,
    var endLatitude1: Double,
    var endLongitude1: Double,
    var endLatitude2: Double,
    var endLongitude2: Double
)
