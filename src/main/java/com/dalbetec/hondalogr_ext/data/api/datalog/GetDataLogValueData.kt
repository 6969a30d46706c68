/*
 * Describes one data log's conditions, timing and course, with a checksum of its log file.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class GetDataLogValueData(
    /** 天候 */
    val weatherId: String,
    /** 路面状況 */
    val conditionMemo: String,
    /** ラップ計測地点ID */
    val lapMeasurementId: Int,


    /** 走行開始日時 */
    val logStartDate: Long,
    /** 走行終了日時 */
    val logEndDate: Long,
    /** コースID */
    val locationId: String,
    /** ログfileのMD5ChekSum */
    val md5Checksum: String,
)
