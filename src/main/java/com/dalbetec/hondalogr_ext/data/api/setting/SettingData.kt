/*
 * Groups eight setting sections into one object whose references are fixed, though UserSettingData
 * and UploadSettingData have var fields.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class SettingData(
    val dataLogSetting: DataLogSettingData,
    val autoScoreSetting: AutoScoreSettingData,
    val userSetting: UserSettingData,
    val vehicleDataSetting: VehicleDataSettingData,
    val unitSetting: UnitSettingData,
    val colorSetting: ColorSettingData,
    val deleteSetting: DeleteSettingData,
    val uploadSetting: UploadSettingData
)
