/*
 * Pairs a timestamp with a GPS value and coordinates, each optional and null by default.
 */
package com.dalbetec.hondalogr_ext.data.web.autoscore

data class AutoScoreGpsRawData(
    val date: Long? = null,
    val gps: Long? = null,
    val lon: Double? = null,
    val lat: Double? = null
)
