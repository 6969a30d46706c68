/*
 * Holds one auto-score record from web data: time span, status, averages, distance, and nested
 * scene and GPS-point lists, every field defaulting to null.
 */
package com.dalbetec.hondalogr_ext.data.web.autoscore

import java.util.ArrayList

data class AutoScoreRawData(
    val id: Long? = null,
    val userId: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val status: String? = null,
    val avgScore: Int? = null,
    val avgAcc: Int? = null,
    val avgDec: Int? = null,
    val avgTur: Int? = null,
    val avgStr: Int? = null,
    val avgCom: Int? = null,
    val distance: Int? = null,
    val scenes: ArrayList<AutoScoreSceneRawData>? = null,
    val points: ArrayList<AutoScoreGpsRawData>? = null,
) {
    /**
     * Replaces the generated data-class toString, so printing or logging an instance yields an
     * empty string.
     */
    override fun toString(): String = ""
}
