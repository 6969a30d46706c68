package com.dalbetec.hondalogr_ext.data.api.datalog

// ログ取得(他ユーザー)APIリクエストレスポンスのvalue項目
data class GetOtherDataLogValueData(
    val lapMeasurementId: Int,
    val logStartDate: Long,
    val logEndDate: Long,
    val locationId: String,
    val nickName: String,
    val md5Checksum: String,
)
