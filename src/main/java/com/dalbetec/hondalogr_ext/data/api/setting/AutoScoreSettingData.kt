/*
 * Holds the auto-score setting; autoScoreId treats any nonzero autoScoring as enabled.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class AutoScoreSettingData (
    // オートスコア
    var autoScoring: Int// 自動計測の有効無効（0：無効 1：有効）
) {
    val autoScoreId: Boolean
        get() {
            return autoScoring != 0
        }
}
