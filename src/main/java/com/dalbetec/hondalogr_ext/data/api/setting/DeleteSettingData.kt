/*
 * Carries two Int auto-delete settings, for auto scores and data logs.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class DeleteSettingData (
    var autoDeleteAutoScore: Int,
    var autoDeleteDataLog: Int
)
