/*
 * Holds a list of data log entries and turns each into a LogMetadata by unwrapping its dataLogInfo
 * layer.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

import app.lap.model2.LogMetadata

data class GetDataLogListResponseData(
    val dataLogInfoList: List<GetDataLogListInfoData>,
){
    /** Converts the server's dates (seconds) to milliseconds. */
    fun toDataLogServerData():List<LogMetadata>{
       // Keeps the list's order and size, so an empty list gives an empty result; start and end
       // dates are multiplied by 1000, so 1700 becomes 1700000.
       return dataLogInfoList.map {
           // Several fields are renamed here: logOpen becomes status and numberOfLaps becomes
           // lapNum.
           LogMetadata(
               logID = it.dataLogInfo.logId,
               startDate = it.dataLogInfo.logStartDate*1000,
               endDate = it.dataLogInfo.logEndDate*1000,
               locationID = it.dataLogInfo.locationId,
               lapMeasurement = it.dataLogInfo.lapMeasurementId,
               status = it.dataLogInfo.logOpen,
               lapNum = it.dataLogInfo.numberOfLaps,
               bestLapNo = it.dataLogInfo.bestLapNo,
               bestLapTime = it.dataLogInfo.bestLapTime.toInt(),
               bestLapScore = it.dataLogInfo.bestLapScore,

           )
         }


    }
}
