/*
 * Summarises one log: its id, start and end times, mileage, and average scores overall and per
 * category, each nullable and null by default.
 */
package com.dalbetec.hondalogr_ext.data.web.autoscore

data class AutoScoreListRawData(
    val logId: Long? = null,
    val logStartDate: Long? = null,
    val logEndDate: Long? = null,
    val logMilage: Int? = null,
    val averageScore: Int? = null,
    val averageScoreAcceleration: Int? = null,
    val averageScoreDeacceleration: Int? = null,
    val averageScoreTurning: Int? = null,
    val averageScoreStraight: Int? = null,
    val averageScoreComposite: Int? = null
)
