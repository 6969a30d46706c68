/*
 * Wraps the colour setting as a list of RGB ColorValueData entries.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class ColorSettingData (
    // カラー設定
    val colorList: List<ColorValueData>
)
