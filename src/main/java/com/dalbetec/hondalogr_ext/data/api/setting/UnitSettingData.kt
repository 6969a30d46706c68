/*
 * Holds immutable integer unit codes for temperature, speed and two kinds of pressure.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class UnitSettingData(
    val temparatureUnit: Int,
    val speedUnit: Int,
    val vehiclePressureUnit: Int,
    val atmosphericPressureUnit: Int
)
