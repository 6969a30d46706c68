/*
 * Immutable data class that groups one data log's weather ID, condition memo, lap count, best lap
 * details, start and end times, location ID and MD5 checksum into one upload value.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class UploadDataLogValueData(
    val weatherId: String,
    val conditionMemo: String,
    val logOpen: Int,
    val lapMeasurementId: Int,
    val numberOfLaps: Int,
    val bestLapNo: Int,
    val bestLapTime: Long,
    val bestLapScore: Int,
    val logStartDate: Long,
    val logEndDate: Long,
    val locationId: String,
    val md5Checksum: String
)
