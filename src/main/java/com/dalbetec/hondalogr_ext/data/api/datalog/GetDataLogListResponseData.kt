package com.dalbetec.hondalogr_ext.data.api.datalog

import app.lap.model2.LogMetadata

data class GetDataLogListResponseData(
    val dataLogInfoList: List<GetDataLogListInfoData>,
){
    /** Converts the server's dates (seconds) to milliseconds. */
    fun toDataLogServerData():List<LogMetadata>{
       // An empty list gives an empty list, and the server's order is kept.
       return dataLogInfoList.map {
           // Dates go from seconds to milliseconds (1,700,000,000 becomes 1,700,000,000,000);
           // bestLapTime is narrowed from Long to Int.
           LogMetadata(
               id = it.dataLogInfo.logId,
               logStartDateTime = it.dataLogInfo.logStartDate*1000,
               logEndDateTime = it.dataLogInfo.logEndDate*1000,
               locationId = it.dataLogInfo.locationId,
               lapMeasurementId = it.dataLogInfo.lapMeasurementId,
               logOpen = it.dataLogInfo.logOpen,
               numberOfLaps = it.dataLogInfo.numberOfLaps,
               bestLapNo = it.dataLogInfo.bestLapNo,
               bestLapTime = it.dataLogInfo.bestLapTime.toInt(),
               bestLapScore = it.dataLogInfo.bestLapScore,

           )
         }


    }
}
