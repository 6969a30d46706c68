package com.dalbetec.hondalogr_ext.data.api.autoscore

/**
 * オートスコアリスト応答データ
 */
data class GetAutoScoreListResponseData (
    val autoScoreInfoList: List<GetAutoScoreListInfoData>   // オートスコアリスト情報
)
