package com.dalbetec.hondalogr_ext.data.api.autoscore

import com.google.gson.annotations.SerializedName

/**
 * オートスコア情報値(API)
 */
data class GetAutoScoreValueData (
    val logStateDate: Long,             // ログ開始日時
    val logEndDate: Long,               // ログ終了日時
    @SerializedName("logMilage")
    val logMileage: Int,                // ログ走行距離
    val averageScore: Int,              // スコア_平均値
    val averageScoreAcceleration: Int,  // スコア_加速
    @SerializedName("averageScoreDeacceleration")
    val averageScoreDeceleration: Int,  // スコア_減速
    val averageScoreTurning: Int,       // スコア_旋回
    val averageScoreStraight: Int,      // スコア_直進
    val averageScoreComposite: Int,     // スコア_複合運転
    val md5Checksum: String             // MD5CheckSum
)
