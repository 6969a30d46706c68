package com.dalbetec.hondalogr_ext.data.api.datalog

/**
 * Summary of one log in a list; start and end dates arrive in seconds.
 */
data class GetDataLogListValueData(
    /** DataLogID */
    val logId: Long,
    /** ログ保存区分 */
    val logOpen: Int,
    /** ラップ計測地点ID */
    val lapMeasurementId: Int,
    /** 周回数 */
    val numberOfLaps: Int,
    /** ベストラップNo */
    val bestLapNo: Int,
    /** ベストラップタイム */
    val bestLapTime: Long,
    /** ベストラップスコア */
    val bestLapScore: Int,
    /** 走行開始日時 */
    val logStartDate: Long,
    /** 走行終了日時 */
    val logEndDate: Long,
    /** コースID */
    val locationId: String,
)
