/*
 * Holds upload options as integers; only communicationPriority can be reassigned after
 * construction.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class UploadSettingData(
    val autoUploadAutoScore: Int,
    val autoUploadDataLog: Int,
    var communicationPriority: Int
)
