package com.dalbetec.hondalogr_ext.data.api.datalog

// ログリスト取得APIリクエストレスポンスのvalue項目
data class GetOtherDataLogListValueData(
    val logId: Long,
    val lapMeasurementId: Int,
    val numberOfLaps: Int,
    val bestLapNo: Int,
    val bestLapTime: Long,
    val bestLapScore: Int,
    val logStartDate: Long,
    val logEndDate: Long,
    val locationId: String,
    val userId: String,
    val nickname: String
)
