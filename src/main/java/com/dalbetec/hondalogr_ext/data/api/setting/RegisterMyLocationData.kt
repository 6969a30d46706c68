/*
 * Wraps a single RegisterLocationInfoData in a mutable locationInfo property.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class RegisterMyLocationData(
    var locationInfo: RegisterLocationInfoData
)
