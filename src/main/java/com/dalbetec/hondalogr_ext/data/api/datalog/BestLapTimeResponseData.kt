/*
 * Pairs a nickname with a best lap time and that time's date.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class BestLapTimeResponseData(
    /** ベストラップタイム */
    val bestLapTime: Long,
    /** ベストラップタイムの更新日付け */
    val bestLapTimeDate: Long,
    /** ランキングユーザのニックネーム */
    val nickname: String,
)
