/*
 * Holds the lap measurement type and location ID; lapMeasurementStrId maps the type to a string
 * resource.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

import jp.co.honda.logr2.R

data class DataLogSettingData (
    // データ取得
    var lapMeasurementId: Int,// ラップ計測種別
    var usedLocation: String// 測定場所ID
){
    val lapMeasurementStrId: Int
        get() {
            // 1 selects _1; 0 and any other value fall back to _2.
            return when(lapMeasurementId){
                0 -> R.string.settingMenu_001_004_2
                1 -> R.string.settingMenu_001_004_1
                else -> R.string.settingMenu_001_004_2
            }
        }
}
