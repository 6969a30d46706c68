package com.dalbetec.hondalogr_ext.data.api.datalog

import app.lap.model2.LogMetadata

// ログリスト取得APIリクエストレスポンス
data class GetOtherDataLogListResponseData(
    val dataLogInfoList: List<GetOtherDataLogListInfoData>
) {
    // サーバから取得した値を内部のデータ型に変換する
    fun toDataLogServerData(): List<LogMetadata> {
        // One LogMetadata per entry, in the same order; an empty list gives an empty result.
        return dataLogInfoList.map {
            // Start and end dates are multiplied by 1000 (e.g. 1700000000 becomes 1700000000000);
            // bestLapTime is narrowed from Long to Int.
            LogMetadata(
                id = it.dataLogInfo.logId,
                userId = it.dataLogInfo.userId,
                createDate = it.dataLogInfo.logStartDate * 1000,
                updateDate = it.dataLogInfo.logEndDate * 1000,
                locationId = it.dataLogInfo.locationId,
                lapTimeId = it.dataLogInfo.lapMeasurementId,
                lapSum = it.dataLogInfo.numberOfLaps,
                bestLap = it.dataLogInfo.bestLapNo,
                bestLaptime = it.dataLogInfo.bestLapTime.toInt(),
                driveScore = it.dataLogInfo.bestLapScore,
                nickName = it.dataLogInfo.nickname
            )
        }
    }
}
