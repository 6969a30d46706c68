/*
 * Holds one entry of a server data-log list as mutable nullable fields, each defaulting to null so
 * any subset can be filled; toString returns an empty string.
 */
package com.dalbetec.hondalogr_ext.data.web.datalog

class OthreDataLogListRawData (
    var logId: Long? = null,
    var logOpen: Int? = null,
    var lapMeasurementId: Int? = null,
    var numberOfLaps: Int? = null,
    var bestLapNo: Int? = null,
    var bestLapTime: Int? = null,
    var bestLapScore: Int? = null,
    var logStartDate: Long? = null,
    var logEndDate: Long? = null,
    var locationId: String? = null,
    var userId: String? = null,
    var nickname: String? = null
) {
    override fun toString(): String {
        return ""
    }
}
