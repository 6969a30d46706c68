/*
 * Stores one keyed point with optional times and coordinates, and exposes them through Totals
 * getters that read the fields on each access.
 */
package app.vsdata.autoscore

import app.data.stats.Totals

data class AutoScorePointLocalData
(
    var key: String,

    var autoLogID: Long? = null,

    var date: Long? = null,

    var gpsDate: Long? = null,

    var latitude: Double? = null,

    var longitude: Double? = null,

): Totals {

    // Totals members read the point's current fields
    override val start: Long?
        get() = date

    // average reads longitude and peak reads latitude; gpsDate and autoLogID have no Totals
    // counterpart.
    override val average: Double?
        get() = longitude

    override val peak: Double?
        get() = latitude

    // Lists every constructor field in declaration order.
    override fun toString(): String {
        return "AutoScorePointLocalData(key=$key, autoLogID=$autoLogID, date=$date, gpsDate=$gpsDate, latitude=$latitude, longitude=$longitude)"
    }
}
