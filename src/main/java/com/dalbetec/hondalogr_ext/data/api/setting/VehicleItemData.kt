package com.dalbetec.hondalogr_ext.data.api.setting

/**
 * 車両データ項目のプロパティ
 *
 * @property id データID
 * @property displayName 表示名
 * @property displayOrder 表示順
 */
data class VehicleItemData (
    val id: Int,
    val displayName: String,
    var displayOrder: Int
)
