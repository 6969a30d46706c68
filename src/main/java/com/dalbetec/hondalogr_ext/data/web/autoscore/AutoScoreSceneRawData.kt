/*
 * Holds one scored scene inside an auto-score record, with index, time span, scores and its own
 * record list, every field defaulting to null.
 */
package com.dalbetec.hondalogr_ext.data.web.autoscore

import java.util.ArrayList

data class AutoScoreSceneRawData(
    val id: Long? = null,
    val index: Int? = null,
    val name: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val xScore: Int? = null,
    val yScore: Int? = null,
    val score: Int? = null,
    val calc: Boolean? = null,
    val records: ArrayList<AutScoreRecordRawData>? = null,
)
