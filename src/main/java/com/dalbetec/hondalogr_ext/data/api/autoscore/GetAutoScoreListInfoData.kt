package com.dalbetec.hondalogr_ext.data.api.autoscore

/**
 * オートスコアリスト情報(API)
 */
data class GetAutoScoreListInfoData (
    val autoScoreInfo: GetAutoScoreListValueData    // オートスコアリスト情報値
)
