package com.dalbetec.hondalogr_ext.data.api.setting

/**
 * No range is checked, so out-of-range components pass through unchanged.
 */
data class ColorValueData (
    // カラー設定
    var rValue: Int,   //red
    var gValue: Int,   //green
    var bValue: Int   	//blue
)
