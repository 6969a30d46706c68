/*
 * Holds the response listing other users' logs and converts each entry, in order, into a
 * LogMetadata.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

import app.lap.model2.LogMetadata

// ログリスト取得APIリクエストレスポンス
data class GetOtherDataLogListResponseData(
    val dataLogInfoList: List<GetOtherDataLogListInfoData>
) {
    // サーバから取得した値を内部のデータ型に変換する
    fun toDataLogServerData(): List<LogMetadata> {
        // An empty dataLogInfoList yields an empty list, and each element's nested dataLogInfo
        // supplies every field.
        return dataLogInfoList.map {
            // The start and end dates are multiplied by 1000, so 1500 becomes 1500000.
            LogMetadata(
                logID = it.dataLogInfo.logId,
                userID = it.dataLogInfo.userId,
                startDate = it.dataLogInfo.logStartDate * 1000,
                endDate = it.dataLogInfo.logEndDate * 1000,
                locationID = it.dataLogInfo.locationId,
                lapMeasurement = it.dataLogInfo.lapMeasurementId,
                lapNum = it.dataLogInfo.numberOfLaps,
                bestLapNo = it.dataLogInfo.bestLapNo,
                bestLapTime = it.dataLogInfo.bestLapTime.toInt(),
                bestLapScore = it.dataLogInfo.bestLapScore,
                nickname = it.dataLogInfo.nickname
            )
        }
    }
}
